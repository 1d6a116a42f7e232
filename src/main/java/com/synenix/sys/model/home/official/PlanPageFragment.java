/*
 * Lists the plans of one category, whose id comes from the fragment arguments, with an empty-state
 * image and text. refreshData fetches them from planCategoryContent and replaces the adapter
 * items. Tapping a plan may first require VIP verification, then copies the plan into PlanManager.
 * It then opens one of three activities, depending on whether the plan is in progress, its type
 * and whether it has child versions. Child versions are offered in a dialog, and the chosen
 * version overwrites parts of the saved plan before the same routing runs.
 */
package com.synenix.sys.model.home.official;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.WindowUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.PlanPage;
import com.synenix.sys.api.enums.PlanType;
import com.synenix.sys.api.manager.PlanManager;
import com.synenix.sys.api.manager.VerifyPlusHelper;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogVersionSelectBinding;
import com.synenix.sys.databinding.RcvItemOfficialPlanBinding;
import com.synenix.sys.databinding.RcvItemVersionSelectBinding;
import com.synenix.sys.model.home.conventional.PlanConventionalActivity;
import com.synenix.sys.model.home.conventional.PlantCanditoActivity;
import com.synenix.sys.model.home.cycle.CycleActionActivity;

import java.util.ArrayList;
import java.util.List;

public class PlanPageFragment extends RxFragmentList<RcvItemOfficialPlanBinding, PlanPage> {
    /**
     * Bundle key for the category id.
     */
    public static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";

    /**
     * The id is stored in the arguments, which Android restores when it recreates the fragment.
     */
    public static PlanPageFragment createFragment(int categoryId) {
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        PlanPageFragment fragment = new PlanPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getCategoryId() {
        // Relies on the arguments set in createFragment.
        return getArguments().getInt(KEY_CATEGORY_ID);
    }

    @Override
    protected void loadData() {
        // 设置空布局默认数据
        RequestOptions defOptions = GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth());
        // The empty-state image is sized to the ImageView's max width.
        GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data, defOptions);
        getTvEmptyData().setText("暂无官方计划");

        // 请求数据
        refreshData();
    }

    @Override
    protected void onBindViewData(RcvAdapter<PlanPage, RcvHolder<RcvItemOfficialPlanBinding>> adapter, List<PlanPage> dataSource, int position, RcvItemOfficialPlanBinding viewBind, PlanPage data) {
        // The target width is the screen width less 32dp in pixels; the height is the ImageView's
        // max height.
        int dp32 = WindowUtil.getWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 32f);
        int dp192 = viewBind.ivUrl.getMaxHeight();

        // 10dp corner radius in pixels, used for the rounded corners below.
        int dp = DensityUtil.dip2px(getActivity(), 10f);

        Object iconUrl = APIStore.buildImgPath(APIStore.buildImgPath(data.planImg));
        // The options stack an error image, the size override with center crop, and rounded
        // corners.
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img);
        options = options.override(dp32, dp192).centerCrop();
        options = options.apply(GlideUtils.emptyRoundedCornersOptions(dp));
        GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, iconUrl, options);

        viewBind.tvTitle.setText(ValueUtil.toString(data.planName));
        viewBind.tvDescribe.setText(ValueUtil.toString(data.planSubName));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<PlanPage, RcvHolder<RcvItemOfficialPlanBinding>> adapter, List<PlanPage> dataSource, int position, RcvItemOfficialPlanBinding viewBind, PlanPage data) {
        // A VIP plan opens only when verification reports true; any other plan opens at once.
        if (data.planIsVip) {
            VerifyPlusHelper.verify(getActivity(), new VerifyPlusHelper.ICallBack() {
                @Override
                public void onResult(boolean result) {
                    if (!result) {
                        return;
                    }

                    goToVersionSelectActivity(data);
                }
            });
        } else {
            goToVersionSelectActivity(data);
        }
    }

    @Override
    protected void onItemViewLongClick(RcvAdapter<PlanPage, RcvHolder<RcvItemOfficialPlanBinding>> adapter, List<PlanPage> dataSource, int position, RcvItemOfficialPlanBinding viewBind, PlanPage data) {

    }

    /**
     * Builds a fresh PlanManager.Plan from the tapped item, replaces whatever PlanManager held,
     * then routes the user.
     */
    private void goToVersionSelectActivity(PlanPage data) {
        PlanManager.Plan plan = new PlanManager.Plan();
        plan.planId = data.id;
        plan.planName = data.planName;
        plan.planImg = data.planImg;
        plan.planDescribe = data.planDescribe;
        plan.planType = data.planType;
        plan.RMCompute = data.planRmoff;
        plan.isShowButton = true;
        // Stored plan data is cleared before this plan is saved, so the next screen reads this
        // plan.
        PlanManager.clean();
        PlanManager.save(plan);
        // For a plan in progress, SIX_WEEKS opens PlantCanditoActivity and any other type opens
        // CycleActionActivity. Otherwise, a plan with child versions shows the selection dialog,
        // and one without opens PlanConventionalActivity.
        if (data.isConductPlan) {
            // planType passes through ValueUtil.toString before it is compared with the SIX_WEEKS
            // name.
            if (PlanType.SIX_WEEKS.name.equals(ValueUtil.toString(data.planType))) {
                startActivity(PlantCanditoActivity.newIntent(getActivity()));
            } else {
                startActivity(CycleActionActivity.newIntent(getActivity()));
            }
        } else {
            if (data.sportPlanChildVoList != null && !data.sportPlanChildVoList.isEmpty()) {
                // The plan already saved here is later updated with the chosen child's fields.
                showVersionSelectDialog(getContext(), plan, data.isConductPlan, data.sportPlanChildVoList);
            } else {
                startActivity(PlanConventionalActivity.newIntent(getActivity()));
            }
        }
    }

    /**
     * Shows a dialog listing the child versions. Picking one closes the dialog, fills the shared
     * plan with that child's data, saves it and routes like the parent.
     */
    private void showVersionSelectDialog(Context context,
                                         PlanManager.Plan plan, boolean conductPlan, List<PlanPage.Item> dadaList) {
        // A null list shows an empty dialog rather than failing.
        if (dadaList == null) {
            dadaList = new ArrayList<>();
        }
        DialogVersionSelectBinding viewBind = DialogVersionSelectBinding.inflate(getLayoutInflater());
        RxCustomDialog customDialog = new RxCustomDialog(viewBind.getRoot());
        // Touches outside do not dismiss the dialog; the close view and choosing an item do.
        customDialog.setTouchOutside(false);
        RxView.addClick(viewBind.tvClose, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        // The adapter creates holders with the version-item binding and binds them through the
        // private helpers below.
        RcvAdapter<PlanPage.Item, RcvHolder<RcvItemVersionSelectBinding>> adapter = new RcvAdapter<PlanPage.Item, RcvHolder<RcvItemVersionSelectBinding>>(context) {
            @NonNull
            @Override
            public RcvHolder<RcvItemVersionSelectBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemVersionSelectBinding> holder, int position) {
                // Binds using the adapter's own list at this position.
                onBindViewData(context, this.mListData, position, holder.getViewBind(),
                        this.mListData.get(position));
            }

            private RcvItemVersionSelectBinding createViewBinding(ViewGroup parent) {
                return RcvItemVersionSelectBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemVersionSelectBinding> createHolder(ViewGroup parent) {
                // itemIndex from the listener selects the tapped child through getItem.
                return new RcvHolder<RcvItemVersionSelectBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int itemIndex) {
                        // 关闭弹窗
                        customDialog.dismiss();
                        // 界面跳转
                        PlanPage.Item data = getItem(itemIndex);
                        // The child's id, type and image overwrite the parent's, while its name
                        // and description stay in the plan, which is then saved again.
                        plan.childPlanId = data.id;
                        plan.planType = data.planType;
                        plan.planImg = data.planImg;
                        plan.isShowButton = true;
                        PlanManager.save(plan);
                        // A VIP child waits for verification to report true; a non-VIP child
                        // routes at once with the same rules.
                        if (data.planIsVip) {
                            VerifyPlusHelper.verify(getActivity(), new VerifyPlusHelper.ICallBack() {
                                @Override
                                public void onResult(boolean result) {
                                    if (!result) {
                                        return;
                                    }
                                    // If conductPlan is false, the result is always
                                    // PlanConventionalActivity. If it is true, SIX_WEEKS opens
                                    // PlantCanditoActivity and other types open
                                    // CycleActionActivity.
                                    if (PlanType.SIX_WEEKS.name.equals(ValueUtil.toString(data.planType))) {
                                        if (conductPlan) {
                                            startActivity(PlantCanditoActivity.newIntent(getActivity()));
                                        } else {
                                            startActivity(PlanConventionalActivity.newIntent(getActivity()));
                                        }
                                    } else {
                                        if (conductPlan) {
                                            startActivity(CycleActionActivity.newIntent(getActivity()));
                                        } else {
                                            startActivity(PlanConventionalActivity.newIntent(getActivity()));
                                        }
                                    }
                                }
                            });
                        } else {
                            // Same routing as the verified branch, without the VIP check.
                            if (PlanType.SIX_WEEKS.name.equals(ValueUtil.toString(data.planType))) {
                                if (conductPlan) {
                                    startActivity(PlantCanditoActivity.newIntent(getActivity()));
                                } else {
                                    startActivity(PlanConventionalActivity.newIntent(getActivity()));
                                }
                            } else {
                                if (conductPlan) {
                                    startActivity(CycleActionActivity.newIntent(getActivity()));
                                } else {
                                    startActivity(PlanConventionalActivity.newIntent(getActivity()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int itemIndex) {
                    }
                });
            }

            private void onBindViewData(Context context,
                                        List<PlanPage.Item> dataSource, int position,
                                        RcvItemVersionSelectBinding viewBind, PlanPage.Item data) {
                // The image is sized to the ImageView's max width and height and center-cropped,
                // without the rounded corners used in the main list.
                int dp96 = viewBind.ivUrl.getMaxWidth();
                int dp140 = viewBind.ivUrl.getMaxHeight();

                int dp = DensityUtil.dip2px(getActivity(), 10f);

                Object iconUrl = APIStore.buildImgPath(APIStore.buildImgPath(data.planImg));
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img);
                options = options.override(dp96, dp140).centerCrop();
                GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, iconUrl, options);

                viewBind.tvTitle.setText(ValueUtil.toString(data.planName));
                viewBind.tvTitleDetail.setText(ValueUtil.toString(data.planDescribe));
            }
        };
        // A vertical linear layout manager is bound to the dialog's list with this adapter.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL).bindAdapter(viewBind.rcv, adapter, true);

        // The versions are added once the adapter is bound.
        adapter.addItems(dadaList);

        // The dialog is shown through the child fragment manager, tagged with the binding class
        // name.
        customDialog.show(getChildFragmentManager(), viewBind.getClass().getName());
    }

    private void refreshData() {
        // The request is passed this fragment's lifecycle and the category id from the arguments.
        APIStore.planCategoryContent(getCategoryId(), new Listener<Result<RxArray<PlanPage>>>() {
            @Override
            public void onSuccess(Result<RxArray<PlanPage>> result) {
                // A missing result or list keeps the current items.
                if (result == null || result.data == null || result.data.res == null) {
                    return;
                }

                // The fetched plans replace the whole list.
                getAdapter().updateItems(result.data.res);

            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                // The empty layout is shown only when the adapter holds 0 items at finish and is
                // hidden otherwise.
                int visibility = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(visibility);
            }

            @Override
            public void onStart() {
            }
        }, getLifecycle());
    }
}
