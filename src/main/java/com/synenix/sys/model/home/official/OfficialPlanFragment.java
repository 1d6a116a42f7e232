/*
 * Shows official plan categories as a row of radio buttons over a ViewPager holding one
 * PlanPageFragment per category. loadData and each REFRESH event on RxNotify call
 * planCategoryList. That method empties both containers, fetches the categories and builds one
 * button and one page per entry, with the button id equal to the page index. It then links the
 * radio group and the pager so each follows the other. defTabIndex holds the selected index, which
 * both listeners share and which a reload uses to reselect the same tab.
 */
package com.synenix.sys.model.home.official;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.fragment.RxFragment;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.util.DrawableUtil;
import com.app.library.util.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.OfficialRadio;
import com.synenix.sys.api.event.EVENT_HOME;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentOfficialPlanBinding;
import com.synenix.sys.databinding.ItemRadioGroupPlantBinding;
import com.synenix.sys.databinding.ItemRadioPlantBinding;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方计划
 */
public class OfficialPlanFragment extends RxFragment<FragmentOfficialPlanBinding> {
    /**
     * The fragment takes no arguments; each category page receives its own id instead.
     */
    public static OfficialPlanFragment createFragment() {
        return new OfficialPlanFragment();
    }

    /**
     * Held so the home-event subscription can be disposed when the view is destroyed or replaced
     * when the view is bound again.
     */
    private Disposable refreshDisposable;

    @Override
    public void onDestroyView() {
        // Disposed before the view is torn down, so a later REFRESH event no longer starts a
        // reload against a destroyed binding.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onViewBinding(@NonNull FragmentOfficialPlanBinding viewBind, @Nullable Bundle savedInstanceState) {
        // Reloads the categories on every REFRESH event. The subscription ends with the activity's
        // ON_DESTROY or when this fragment's view is destroyed, whichever comes first.
        if (refreshDisposable != null) {
            // Drops any earlier subscription, so a rebound view leaves only one listener.
            refreshDisposable.dispose();
        }
        refreshDisposable = RxNotify.subscribe(EVENT_HOME.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_HOME>() {
                    @Override
                    public void accept(EVENT_HOME event) throws Throwable {
                        // Any EVENT_HOME value other than REFRESH is ignored.
                        if (event == EVENT_HOME.REFRESH) {
                            planCategoryList();
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        // First load; any later reload comes from REFRESH events.
        planCategoryList();
    }

    /**
     * Selected tab index, or -1 before anything is selected; both the radio and page listeners
     * read and write it, and a reload uses it to restore the tab.
     */
    private volatile int defTabIndex = -1;

    /**
     * 官方计划类列表
     */
    private void planCategoryList() {
        APIStore.planCategoryList(new Listener<Result<RxArray<OfficialRadio>>>() {
            @Override
            public void onStart() {
                // Both containers are cleared before the request, so each load rebuilds the tabs
                // and pages from scratch.
                getViewBinding().viewPager.removeAllViews();
                getViewBinding().scrollView.removeAllViews();
            }

            @Override
            public void onSuccess(Result<RxArray<OfficialRadio>> result) {
                // A missing result or list leaves the containers empty.
                if (result == null || result.data == null || result.data.res == null) {
                    return;
                }

                // Icons are loaded at 22dp converted to pixels.
                int iconSize = DensityUtil.dip2px(getActivity(), 22f);
                RequestOptions requestOptions = GlideUtils.defaultOptions().override(iconSize);

                ItemRadioGroupPlantBinding layoutBind = ItemRadioGroupPlantBinding.inflate(getLayoutInflater(), getViewBinding().scrollView, false);
                // Because each button id equals its page index, the checked id is passed straight
                // to the pager as the item to show.
                layoutBind.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Returns early when the checked id already equals the recorded index, so
                        // checking the current tab again does not move the pager.
                        if (defTabIndex == checkedId) {
                            return;
                        }
                        getViewBinding().viewPager.setCurrentItem(checkedId);
                        defTabIndex = checkedId;
                    }
                });
                getViewBinding().scrollView.addView(layoutBind.getRoot());

                List<OfficialRadio> listData = result.data.res;
                int size = listData.size();
                List<Fragment> fragments = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    OfficialRadio data = listData.get(i);

                    ItemRadioPlantBinding itemBind = ItemRadioPlantBinding.inflate(getLayoutInflater(), layoutBind.radioGroup, false);
                    RadioButton radioButton = itemBind.getRoot();
                    // The id is the loop index, so the buttons get ids 0 to size-1, matching the
                    // pages added below in the same order.
                    radioButton.setId(i);
                    radioButton.setText(ValueUtil.toString(data.categoryName));
                    layoutBind.radioGroup.addView(radioButton);

                    // The icon arrives asynchronously and is set as the button's left drawable,
                    // tinted with the color selector so it follows the checked state.
                    Object iconUrl = APIStore.buildImgPath(data.categoryIcon);
                    GlideUtils.with(radioButton).loadImageDrawable(iconUrl, new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            ColorStateList colorList = ContextCompat.getColorStateList(getActivity(), R.color.selector_color_state_list);
                            drawable = DrawableUtil.tintListDrawable(drawable, colorList);
                            // setCompoundDrawables draws nothing without bounds, so the drawable's
                            // own minimum size is used.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            radioButton.setCompoundDrawables(drawable, null, null, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    }, requestOptions);
                    // Each page receives its category id and is added at the same index as its
                    // button.
                    fragments.add(PlanPageFragment.createFragment(data.id));
                }

                // 设置已选中的FragmentPager
                int count = fragments.size();
                // Keeps every other page alive; for example, 4 categories give a limit of 3, so
                // switching tabs does not recreate pages.
                getViewBinding().viewPager.setOffscreenPageLimit(count - 1);
                // The adapter serves the list built in this load.
                getViewBinding().viewPager.setAdapter(new VpAdapter(getChildFragmentManager()) {
                    @Override
                    protected List<Fragment> getFragments() {
                        return fragments;
                    }
                });

                // 注册pageChangeListener
                getViewBinding().viewPager.clearOnPageChangeListeners();
                // Listeners from earlier loads were cleared just before this one is added. A swipe
                // checks the matching button, and the index guard stops a repeat selection.
                getViewBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        if (defTabIndex == position) {
                            return;
                        }
                        layoutBind.radioGroup.check(position);
                        defTabIndex = position;
                    }
                });

                // 判断是否进行切换
                if (defTabIndex == -1) {
                    // On the first load, the first tab is selected.
                    layoutBind.radioGroup.check(0);
                } else {
                    // On a reload, the previous index is saved and defTabIndex is reset to -1, so
                    // the guard in onCheckedChanged does not skip the check. For example, with tab
                    // 2 selected, the reload sets defTabIndex to -1, then check(2) moves the new
                    // pager to 2 and records 2 again.
                    int defTabIndex_ = defTabIndex;
                    defTabIndex = -1;
                    layoutBind.radioGroup.check(defTabIndex_);
                }
            }

            @Override
            public void onFailure(Exception error) {
                // The error message is shown as a toast, and the tabs stay empty.
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
