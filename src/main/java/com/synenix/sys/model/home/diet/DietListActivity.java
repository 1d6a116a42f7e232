/*
 * Shows a two-pane food picker and returns the food the user sizes to the caller. getDietTypeList
 * fills the left category list, then loads the first category's foods into the right list through
 * getDietTypeByDietList. Tapping a food calls three steps in order: getDietSpecByDietId, then
 * isCollectionDiet, then showBottomDialog. In that dialog a keypad and the unit radio buttons
 * drive onValueChange, and confirming puts the DietChild into the result under KEY_RESULT. The
 * last requested category is kept in foodTypeId/foodTypeName so the list can be reloaded, and
 * dietTypeMap is filled only when the category list loads with data; the dialog's collect checkbox
 * reads it.
 */
package com.synenix.sys.model.home.diet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.RegularUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CustomDiet;
import com.synenix.sys.api.bean.DietChild;
import com.synenix.sys.api.bean.DietMenu;
import com.synenix.sys.api.enums.DietType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityDietListBinding;
import com.synenix.sys.databinding.DialogSnacksEditBinding;
import com.synenix.sys.databinding.LayoutDietMenuBinding;
import com.synenix.sys.databinding.LayoutDietMenuContentBinding;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Started through newIntent; on confirm it ends with RESULT_OK and the chosen DietChild, carrying
 * the DietType from the launch Intent and the gram weight entered in the dialog.
 */
public class DietListActivity extends RxActivity<ActivityDietListBinding> {

    /** 返回结果的flag */
    public static final String KEY_RESULT = "KEY_RESULT";

    /** dialog界面标题的flag */
    public static final String KEY_DIALOG_TITLE = "KEY_DIALOG_TITLE";
    /** DietType flag */
    public static final String KEY_DIET_TYPE = "KEY_DIET_TYPE";

    /** 左边列表适配器 */
    private RcvAdapter<DietMenu, RcvHolder<LayoutDietMenuBinding>> mLeftAdapter;
    /** 右边列表适配器 */
    private RcvAdapter<DietChild, RcvHolder<LayoutDietMenuContentBinding>> mRightAdapter;

    /** 选中的位置 */
    private int mSelectedMenuPosition;

    /**
     * 当前选中的{@link DietMenu}id和name
     */
    String foodTypeId, foodTypeName;
    /**
     * 食物种类名称与id的映射
     */
    Map<String, String> dietTypeMap;

    /**
     * 构建启动器的方式
     *
     * @param context 上下文
     * @param title dialog界面标题
     * @param dietType DietType
     */
    public static Intent newIntent(Context context, String title, DietType dietType) {
        // The title and DietType extras are read back later by getDialogTitle and getDietTypeMap;
        // the DietType goes in as a Serializable extra and is read back with getSerializableExtra.
        Intent intent = new Intent(context, DietListActivity.class);
        intent.putExtra(KEY_DIALOG_TITLE, title);
        intent.putExtra(KEY_DIET_TYPE, dietType);
        return intent;
    }

    /**
     * 构建启动器后，通过key寻找title
     */
    final String getDialogTitle() {
        // getStringExtra gives null when the activity was started without this extra, and
        // fillViewData then shows that as the dialog title.
        return getIntent().getStringExtra(KEY_DIALOG_TITLE);
    }

    /**
     * 构建启动器后，通过key寻找DietType
     */
    final DietType getDietTypeMap() {
        // The cast matches how newIntent stored the value; the result is null without the extra,
        // and the tvSure handler copies it onto the returned DietChild.
        return (DietType) getIntent().getSerializableExtra(KEY_DIET_TYPE);
    }

    @Override
    protected void onViewBinding(ActivityDietListBinding mViewBind, @Nullable Bundle savedInstanceState) {

        addClick(mViewBind.ivBack);
        addClick(mViewBind.layoutNotHeat);
        addClick(mViewBind.layoutCustomDiet);

        // The empty-state view is shared by both lists; the onFinish handlers of both list
        // requests toggle it.
        mViewBind.ivEmptyData.setImageResource(R.mipmap.mime_withdrawal_record);
        mViewBind.tvEmptyData.setText("目前暂无食物记录数据");
        // On a category tap, all three header views are first hidden and then shown again by rule:
        // isCalorie shows layHead and layoutNotHeat, and the name "自定义" shows layHead and
        // layoutCustomDiet. A calorie category named "自定义" therefore shows all three, and any
        // other non-calorie category shows none.
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .bindAdapter(mViewBind.leftRcv, mLeftAdapter = getLeftAdapter(getActivity(), (item, position) -> {
                    mViewBind.layHead.setVisibility(View.GONE);
                    mViewBind.layoutNotHeat.setVisibility(View.GONE);
                    mViewBind.layoutCustomDiet.setVisibility(View.GONE);

                    if (item.isCalorie) {
                        mViewBind.layHead.setVisibility(View.VISIBLE);
                        mViewBind.layoutNotHeat.setVisibility(View.VISIBLE);
                    }

                    if ("自定义".equals(item.foodTypeName)) {
                        mViewBind.layHead.setVisibility(View.VISIBLE);
                        mViewBind.layoutCustomDiet.setVisibility(View.VISIBLE);
                    }

                    // Besides loading the foods, this records id and name as the current category,
                    // which later reloads reuse.
                    getDietTypeByDietList(item.id, item.foodTypeName);

                }), true);
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .bindAdapter(mViewBind.rightRcv, mRightAdapter = getRightAdapter(getActivity(), new OnItemClickListener<>() {
                    @Override
                    public void onViewClick(DietChild dietChild, int position) {
                        // The steps run one after another: units first, then collection status,
                        // then the dialog. If the unit request fails or returns a null Result, the
                        // callback never runs and no dialog opens.
                        getDietSpecByDietId(dietChild.id, new RcvChange<List<DietChild.UnitRatio>>() {
                            @Override
                            public void onChange(List<DietChild.UnitRatio> unitRatios) {
                                // The list is normalised so the dialog always gets at least one
                                // unit. Null becomes an empty list, and an empty list gets one
                                // default unit named "克" weighing 100, which fills and checks
                                // rdbUnit1.
                                if (unitRatios == null) {
                                    unitRatios = new LinkedList<>();
                                }

                                if (unitRatios.isEmpty()) {
                                    DietChild.UnitRatio unit = new DietChild.UnitRatio();
                                    unit.specsName = "克";
                                    unit.specsWeight = 100;

                                    unitRatios.add(unit);
                                } else {
                                    // In a non-empty list, each unit with a blank name is renamed
                                    // "克", so the gram branch of the keypad handlers treats it as
                                    // grams.
                                    int size = unitRatios.size();

                                    for (int i = 0; i < size; i++) {
                                        DietChild.UnitRatio unit = unitRatios.get(i);

                                        if (TextUtils.isEmpty(unit.specsName)) {
                                            unit.specsName = "克";
                                        }
                                    }

                                }

                                // Replaces any unitRatio the item already held with a fresh list
                                // of the normalised units.
                                dietChild.unitRatio = new LinkedList<>();
                                dietChild.unitRatio.addAll(unitRatios);

                                // isCollectionDiet reports false when the request fails, so the
                                // dialog still opens in that case, with the collect box unchecked.
                                isCollectionDiet(dietChild.foodName, new RcvChange<Boolean>() {
                                    @Override
                                    public void onChange(Boolean success) {
                                        dietChild.isCollection = success;

                                        showBottomDialog(dietChild);
                                    }
                                });
                            }
                        });
                    }
                }), true);

        // Loads the categories. This also selects the first one and loads its foods, matching the
        // default highlight of left-list row 0.
        getDietTypeList();
    }

    @Override
    public void onClick(View view) {
        // 点击事件设置===========================
        int viewId = view.getId();

        // Only the back and custom-diet views have branches here.
        if (viewId == R.id.ivBack) {
            finish();
        } else if (viewId == R.id.layoutCustomDiet) {
            // Opens DietCustomActivity for the current category. The callback runs only if that
            // activity finishes with RESULT_OK, and it reloads the current category so new custom
            // foods appear.
            result.launch(new ILaunch.Contract<>(null, new ILaunch.IListener<Void, Void>() {
                @Override
                public void onResult(Void s, Void s2) {
                    getDietTypeByDietList(foodTypeId, foodTypeName);
                }
            }));
        }
    }

    /**
     * 初始化左侧Adapter数据适配.
     */
    private RcvAdapter<DietMenu, RcvHolder<LayoutDietMenuBinding>> getLeftAdapter(Context context, OnItemClickListener<DietMenu> listener) {
        // The four spans are built once per adapter and reused on every bind; the bold span and
        // text_main color mark the selected row.
        return new RcvAdapter<>(context) {
            private final int textColorNormal = ContextCompat.getColor(context, R.color.text_color_000000);
            private final int textColorPressed = ContextCompat.getColor(context, R.color.text_main);

            private final StyleSpan styleSpanNormal = new StyleSpan(Typeface.NORMAL);
            private final ForegroundColorSpan colorSpanNormal = new ForegroundColorSpan(textColorNormal);

            private final StyleSpan styleSpanPressed = new StyleSpan(Typeface.BOLD);
            private final ForegroundColorSpan colorSpanPressed = new ForegroundColorSpan(textColorPressed);

            /**
             * 改变左侧菜单的显示样式
             *
             * @param position 点击的位置
             */
            private void changeMenuStyle(int position) {
                // 如果所有菜单数量为0， 则不再进行操作
                if (getItemCount() == 0) {
                    // With no items, getItem on the saved positions would have no row to read, so
                    // nothing is restyled.
                    return;
                }
                // Both the old and the new row are rebound so only one stays highlighted; for
                // example, moving from 0 to 2 rebinds rows 0 and 2.
                int oldPosition = mSelectedMenuPosition;
                mSelectedMenuPosition = position; // 保存新位置

                // 通知状态更改
                updateItem(oldPosition, getItem(oldPosition));
                updateItem(position, getItem(position));
            }

            public RcvHolder<LayoutDietMenuBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutDietMenuBinding mHolderBind = LayoutDietMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(mHolderBind, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {
                        // 如果点击的是自己，则无需进行操作
                        if (mSelectedMenuPosition == dataIndex) {
                            return;
                        }

                        // The style changes before the listener runs, and onBindViewHolder
                        // compares against mSelectedMenuPosition, so the row is highlighted before
                        // its foods arrive.
                        changeMenuStyle(dataIndex);
                        listener.onViewClick(getItem(dataIndex), dataIndex);
                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {
                    }
                });
            }

            public void onBindViewHolder(RcvHolder<LayoutDietMenuBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<DietMenu> dataList, int position, LayoutDietMenuBinding mViewBinders, DietMenu
                    item) {
                // The span length comes from item.foodTypeName, so each menu name must be
                // non-null. Unselected rows keep the indicator INVISIBLE rather than GONE, so text
                // stays aligned across rows.
                boolean select = mSelectedMenuPosition == position;

                SpannableString menuNameStr = new SpannableString(item.foodTypeName);

                // 如果是选中则改变文字颜色和加粗
                if (select) {
                    menuNameStr.setSpan(styleSpanPressed, 0, item.foodTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    menuNameStr.setSpan(colorSpanPressed, 0, item.foodTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    menuNameStr.setSpan(styleSpanNormal, 0, item.foodTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    menuNameStr.setSpan(colorSpanNormal, 0, item.foodTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mViewBinders.tvName.setText(menuNameStr);
                mViewBinders.indicator.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
            }
        };
    }

    /**
     * 初始化右侧Adapter数据适配.
     */
    private RcvAdapter<DietChild, RcvHolder<LayoutDietMenuContentBinding>> getRightAdapter(Context context, OnItemClickListener<DietChild>
            listener) {
        // The holder's own item listener is empty; food taps are wired to cardView in
        // onBindViewData instead.
        return new RcvAdapter<>(context) {

            @NonNull
            @Override
            public RcvHolder<LayoutDietMenuContentBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<LayoutDietMenuContentBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private LayoutDietMenuContentBinding createViewBinding(ViewGroup parent) {
                return LayoutDietMenuContentBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<LayoutDietMenuContentBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {
                    }
                });
            }

            private void onBindViewData(Context context, List<DietChild> dataList, int position, LayoutDietMenuContentBinding
                    mViewBinders, DietChild item) {
                // The image view is hidden when there is no path, but the Glide load below still
                // runs; its options use the error placeholder, an override size, centerCrop and
                // 8dp rounded corners.
                mViewBinders.ivUrl.setVisibility(item.foodImagePath == null ? View.GONE : View.VISIBLE);

                // The view's maxWidth/maxHeight serve as the decode size passed to override.
                int width = mViewBinders.ivUrl.getMaxWidth();
                int height = mViewBinders.ivUrl.getMaxHeight();
                int radius = DensityUtil.dip2px(getActivity(), 8);

                Object url = APIStore.buildImgPath(APIStore.buildImgPath(item.foodImagePath));
                RequestOptions resOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img).override(width, height).centerCrop();

                RequestOptions options = resOptions.apply(GlideUtils.emptyRoundedCornersOptions(radius));

                GlideUtils.with(mViewBinders.ivUrl).displayImage(mViewBinders.ivUrl, url, options);

                // Names are cut shorter when an image takes up room. With an image, "西红柿炒鸡蛋" (6
                // chars) becomes "西红柿炒鸡..."; without one it is kept whole, since only names of 8
                // or more chars are cut. A name of exactly the limit also gets "..." because the
                // test is >=.
                String foodName = ValueUtil.toString(item.foodName);
                if (item.foodImagePath != null) {
                    if (foodName.length() >= 5) {
                        foodName = foodName.substring(0, 5) + "...";
                    }
                } else {
                    if (foodName.length() >= 8) {
                        foodName = foodName.substring(0, 8) + "...";
                    }
                }

                mViewBinders.tvName.setText(ValueUtil.toString(foodName));
                mViewBinders.tvFormula.setText(item.getFormula());
                mViewBinders.tvFat.setText(item.getFatStr());
                mViewBinders.tvCompound.setText(item.getCompoundStr());
                mViewBinders.tvProtein.setText(item.getProteinStr());

                // The divider shows only when the list holds more than one food.
                mViewBinders.vLine.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.GONE);

                // item and position are captured at bind time; the click passes them to the
                // listener given to getRightAdapter.
                RxView.addClick(mViewBinders.cardView, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        if (listener == null) {
                            return;
                        }

                        listener.onViewClick(item, position);
                    }
                });

                // Swiping is disabled here.
                mViewBinders.swipeLayout.setSwipeEnable(false);
                RxView.addClick(mViewBinders.tvDelete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        showToast("删除");
                    }
                });
            }
        };
    }

    private void showBottomDialog(DietChild data) {
        // The second argument is passed as false to AbstractBottomDialog. The anonymous dialog
        // reads the data parameter, foodTypeId/foodTypeName and dietTypeMap from the enclosing
        // activity.
        new AbstractBottomDialog<DialogSnacksEditBinding>(getActivity(), false) {

            @Override
            protected void onViewBinding(DialogSnacksEditBinding viewBinding) {

                RxView.addClick(viewBinding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Cancel reloads the current category before closing, refreshing the right
                        // list.
                        getDietTypeByDietList(foodTypeId, foodTypeName);

                        dismissBottomDialog();
                    }
                });
                RxView.addClick(viewBinding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Confirm is ignored while no amount has been typed.
                        if (TextUtils.isEmpty(viewBinding.tvWeight.getText())) {
                            return;
                        }
                        dismissBottomDialog();

                        Intent intent = new Intent();

                        // The returned weight is the gram total onValueChange wrote into
                        // tvCountGramVal, not the typed count. For example, 3 of a 50 g unit gives
                        // 150.
                        String gram = viewBinding.tvCountGramVal.getText().toString();

                        data.dietType = getDietTypeMap();
                        data.specsWeight = Float.parseFloat(gram);

                        // The DietChild goes back in the result Intent under KEY_RESULT, and the
                        // activity finishes so the caller receives it.
                        intent.putExtra(KEY_RESULT, data);
                        DietListActivity.this.setResult(RESULT_OK, intent);
                        DietListActivity.this.finish();
                    }
                });

                // The stored state is set before the listener is attached, so restoring it sends
                // no add or cancel request.
                viewBinding.chbCollect.setChecked(data.isCollection);
                viewBinding.chbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The favourite entry goes under the category named "收藏", using its id from
                    // dietTypeMap. entity.isCollection copies the state from when the dialog
                    // opened, not the new isChecked. specsWeight is the food's value from before
                    // confirm.
                    String typeId = dietTypeMap.get("收藏");

                    CustomDiet entity = new CustomDiet();
                    entity.isCollection = data.isCollection;
                    entity.userId = AuthManager.query().userId;

                    entity.foodTypeId = typeId;
                    entity.foodTypeName = "收藏";

                    entity.foodName = data.foodName;
                    entity.foodImagePath = data.foodImagePath;

                    entity.specsWeight = data.specsWeight;
                    entity.fats = data.fats;
                    entity.carbohydrate = data.carbohydrate;
                    entity.protein = data.protein;
                    entity.calorie = data.calorie;

                    // Checking adds the food, and unchecking cancels by foodName. Both callbacks
                    // ignore the outcome, so a failure shows only a toast and leaves the box as
                    // the user set it.
                    if (isChecked) {
                        addDietCollection(entity, new RcvChange<Boolean>() {
                            @Override
                            public void onChange(Boolean success) {
                            }
                        });
                    } else {
                        cancelCollectionDiet(data.foodName, new RcvChange<Boolean>() {
                            @Override
                            public void onChange(Boolean success) {
                            }
                        });
                    }
                });

                // Fills the static title, image and name first; the weight and nutrient fields are
                // filled later, when rdbUnit1 is checked at the end.
                fillViewData(viewBinding);

                /*
                 * 为键盘上的数字键和删除键设置点击事件
                 */
                LinearLayout layKeyBoard = viewBinding.layKeyBoard;
                // Each LinearLayout row of the keypad is scanned. Its TextView children become
                // digit keys, and its ImageView children become delete keys.
                int childCount = layKeyBoard.getChildCount();

                for (int i = 0; i < childCount; i++) {

                    if (layKeyBoard.getChildAt(i) instanceof LinearLayout) {
                        LinearLayout layout = (LinearLayout) layKeyBoard.getChildAt(i);
                        int cnt = layout.getChildCount();

                        for (int j = 0; j < cnt; j++) {

                            if (layout.getChildAt(j) instanceof TextView) {
                                layout.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // A digit key's tag must be a String; it is appended to
                                        // the current text. Input is capped at 6 chars and must
                                        // pass RegularUtil.isNumeric, and values above 1000 are
                                        // clamped. For example, "100" plus "5" gives "1005", which
                                        // becomes "999"; "1000" itself is kept.
                                        String numStr = (String) view.getTag();
                                        String weightStr = ValueUtil.toString(viewBinding.tvWeight.getText());

                                        if (weightStr.length() == 6) {
                                            return;
                                        }

                                        String sumWeight = weightStr + numStr;

                                        if (!RegularUtil.isNumeric(sumWeight)) {
                                            return;
                                        }

                                        if (ValueUtil.toDouble(sumWeight) > 1000.0) {
                                            sumWeight = String.format("%s", 999L);
                                        }

                                        viewBinding.tvWeight.setText(sumWeight);

                                        // The checked unit button's tag holds that unit's weight.
                                        // The cast needs each visible unit button's tag to be a
                                        // Double, as set from specsWeight below.
                                        int radioButtonId = viewBinding.rgp.getCheckedRadioButtonId();

                                        RadioButton rb = viewBinding.rgp.findViewById(radioButtonId);

                                        String weightUnit = ValueUtil.toString(rb.getText());
                                        double ratioWeight = (double) rb.getTag();

                                        viewBinding.tvWeightUnit.setText(weightUnit);

                                        // For grams, each unit weighs 1, so the typed number is
                                        // the gram total. For another unit, the count is
                                        // multiplied by the unit weight: 3 of a 50 g unit gives
                                        // 150 g.
                                        if ("克".equals(weightUnit)) {
                                            onValueChange(viewBinding, "1", ValueUtil.toString(sumWeight));
                                        } else {
                                            onValueChange(viewBinding, ValueUtil.toString(ratioWeight), ValueUtil.toString(sumWeight));
                                        }
                                    }
                                });
                            } else if (layout.getChildAt(j) instanceof ImageView) {
                                layout.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Backspace does nothing on empty input; otherwise it
                                        // drops the last char and recomputes the totals with the
                                        // same unit rules as the digit keys.
                                        String weightStr = ValueUtil.toString(viewBinding.tvWeight.getText());

                                        if (weightStr.length() == 0) {
                                            return;
                                        }

                                        weightStr = weightStr.substring(0, weightStr.length() - 1);

                                        viewBinding.tvWeight.setText(weightStr);

                                        if (TextUtils.isEmpty(weightStr)) {
                                            weightStr = "";
                                        }

                                        int radioButtonId = viewBinding.rgp.getCheckedRadioButtonId();
                                        RadioButton rb = viewBinding.rgp.findViewById(radioButtonId);

                                        String weightUnit = ValueUtil.toString(rb.getText());
                                        double ratioWeight = (double) rb.getTag();

                                        viewBinding.tvWeightUnit.setText(weightUnit);

                                        if ("克".equals(weightUnit)) {
                                            onValueChange(viewBinding, "1", weightStr);
                                        } else {
                                            onValueChange(viewBinding, ValueUtil.toString(ratioWeight), weightStr);
                                        }

                                    }
                                });
                            }
                        }
                    }
                }

                // The base size is read once, converted from px to sp, so setTextSize can reuse
                // it. On each change, all four buttons go back to the base size and the checked
                // one grows by 4sp.
                float textSize = DensityUtil.px2sp(getContext(), viewBinding.rdbUnit1.getTextSize());
                viewBinding.rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        viewBinding.rdbUnit1.setTextSize(textSize);
                        viewBinding.rdbUnit2.setTextSize(textSize);
                        viewBinding.rdbUnit3.setTextSize(textSize);
                        viewBinding.rdbUnit4.setTextSize(textSize);
                        RadioButton rb = group.findViewById(checkedId);
                        rb.setTextSize(textSize + 4);

                        String weightUnit = ValueUtil.toString(rb.getText());
                        double ratioWeight = (double) rb.getTag();

                        // Switching units resets the amount to one unit. For "克" the typed value
                        // becomes the unit's own weight, so a 100 tag shows 100 g. For another
                        // unit the count becomes 1, so a 250 tag shows 1 unit and 250 g.
                        viewBinding.tvWeightUnit.setText(weightUnit);

                        if ("克".equals(weightUnit)) {
                            onValueChange(viewBinding, "1", ValueUtil.toString(ratioWeight));
                        } else {
                            onValueChange(viewBinding, ValueUtil.toString(ratioWeight), "1");
                        }
                    }
                });

                // 按unitRatio的顺序显示单位，并默认选中第一个
                if (data.unitRatio != null) {
                    int ratioCount = data.unitRatio.size();
                    if (ratioCount > 3) {
                        viewBinding.rdbUnit4.setVisibility(View.VISIBLE);
                        viewBinding.rdbUnit4.setText(data.unitRatio.get(3).specsName);
                        viewBinding.rdbUnit4.setTag(data.unitRatio.get(3).specsWeight);
                    }
                    if (ratioCount > 2) {
                        viewBinding.rdbUnit3.setVisibility(View.VISIBLE);
                        viewBinding.rdbUnit3.setText(data.unitRatio.get(2).specsName);
                        viewBinding.rdbUnit3.setTag(data.unitRatio.get(2).specsWeight);
                    }
                    if (ratioCount > 1) {
                        viewBinding.rdbUnit2.setVisibility(View.VISIBLE);
                        viewBinding.rdbUnit2.setText(data.unitRatio.get(1).specsName);
                        viewBinding.rdbUnit2.setTag(data.unitRatio.get(1).specsWeight);
                    }
                    if (ratioCount > 0) {
                        viewBinding.rdbUnit1.setVisibility(View.VISIBLE);
                        viewBinding.rdbUnit1.setText(data.unitRatio.get(0).specsName);
                        viewBinding.rdbUnit1.setTag(data.unitRatio.get(0).specsWeight);
                        viewBinding.rgp.check(viewBinding.rdbUnit1.getId());
                    }
                }
            }

            private void fillViewData(DialogSnacksEditBinding mViewBinders) {
                // The title comes from the launch Intent. The image load and 5/8-char name cut
                // follow the same rules as the right-list rows.
                mViewBinders.tvTitle.setText(getDialogTitle());

                mViewBinders.ivUrl.setVisibility(data.foodImagePath == null ? View.GONE : View.VISIBLE);

                int width = mViewBinders.ivUrl.getMaxWidth();
                int height = mViewBinders.ivUrl.getMaxHeight();
                int radius = DensityUtil.dip2px(DietListActivity.this.getActivity(), 8);

                Object url = APIStore.buildImgPath(APIStore.buildImgPath(data.foodImagePath));
                RequestOptions resOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img).override(width, height).centerCrop();

                RequestOptions options = resOptions.apply(GlideUtils.emptyRoundedCornersOptions(radius));

                GlideUtils.with(mViewBinders.ivUrl).displayImage(mViewBinders.ivUrl, url, options);

                String foodName = ValueUtil.toString(data.foodName);
                if (data.foodImagePath != null) {
                    if (foodName.length() >= 5) {
                        foodName = foodName.substring(0, 5) + "...";
                    }
                } else {
                    if (foodName.length() >= 8) {
                        foodName = foodName.substring(0, 8) + "...";
                    }
                }
                mViewBinders.tvName.setText(foodName);
                mViewBinders.tvFormula.setText(data.getFormula());
            }

            private void callBackData(String key) {
            }

            /**
             * 内容改变后的监听.
             */
            final void onValueChange(DialogSnacksEditBinding mViewBinders, String mUnitWeight, String mWeightValue) {
                // The gram total is the unit weight times the count; for example, "50" and "3"
                // give 150. The nutrients and kcal come from the food's own getters at that total,
                // and the gram text is formatted with PATTERN_DECIMAL_0; the tvSure handler later
                // parses that text back.
                float weightValue = ValueUtil.toFloat(mWeightValue);
                mViewBinders.tvWeight.setText(String.format("%s", mWeightValue));

                float weight = ValueUtil.toFloat(mUnitWeight);

                float sumWeight = weight * weightValue;

                // 脂肪
                mViewBinders.tvFat.setText(String.format("%s克", data.getFatStr(sumWeight)));
                // 碳水化合物
                mViewBinders.tvCompound.setText(String.format("%s克", data.getCompoundStr(sumWeight)));
                // 蛋白质
                mViewBinders.tvProtein.setText(String.format("%s克", data.getProteinStr(sumWeight)));
                // 卡路里
                mViewBinders.tvCountKcalVal.setText(data.getKcalStr(sumWeight));
                // 相当于克数
                mViewBinders.tvCountGramVal.setText(NumberUtil.format(sumWeight, NumberUtil.PATTERN_DECIMAL_0));

                // callBackData receives the unit weight of every recalculation.
                callBackData(mUnitWeight);
            }

        }.showBottomDialog();
    }

    // =================================================================================================================
    // api =============================================================================================================
    // =================================================================================================================

    /**
     * 添加食物收藏。
     *
     * @param diet    食物实体
     * @param change 当前操作状态
     */
    final void addDietCollection(CustomDiet diet, RcvChange<Boolean> change) {
        // A success with a non-null Result always reports true, whatever its data. A null Result
        // reports nothing, and a failure shows the message and reports false; the failure path
        // calls change without a null check.
        APIStore.addDietCollection(diet, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }

                if (change == null) {
                    return;
                }

                // true表示收藏成功
                change.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());

                // false表示收藏失败
                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 取消食物收藏接口。
     *
     * @param foodName foodName食物名称
     * @param change   当前操作状态
     */
    final void cancelCollectionDiet(String foodName, RcvChange<Boolean> change) {
        // A success passes result.data through unchanged, so the callback may receive null. A
        // failure shows a toast and reports false.
        APIStore.cancelCollectionDiet(foodName, new Listener<Result<Boolean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                if (result == null) {
                    return;
                }

                if (change == null) {
                    return;
                }

                change.onChange(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());

                // 默认|取消收藏失败
                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 请求是否收藏食物数据接口。
     *
     * @param foodName 食物名称
     * @param change     当前选中的status
     */
    private void isCollectionDiet(String foodName, RcvChange<Boolean> change) {
        // A failure is reported as "not collected", so the caller in onViewBinding still opens the
        // dialog. A null Result reports nothing, so no dialog opens in that case.
        APIStore.isCollectionDiet(foodName, new Listener<Result<Boolean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                if (result == null) {
                    return;
                }

                if (change == null) {
                    return;
                }

                change.onChange(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());

                // 默认|未收藏食物
                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 根据食物ID请求食物配比请求参数数据。
     *
     * @param dietId 食物ID
     * @param change 请求回调
     */
    private void getDietSpecByDietId(String dietId, RcvChange<List<DietChild.UnitRatio>> change) {
        // The loading view covers the request from onStart to onFinish. onFailure only toasts and
        // does not call change, so the dialog chain stops there.
        APIStore.getDietSpecByDietId(dietId, new Listener<Result<List<DietChild.UnitRatio>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<DietChild.UnitRatio>> result) {
                if (result == null) {
                    return;
                }

                if (change == null) {
                    return;
                }

                change.onChange(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    /**
     * 根据食物种类id请求食物种类列表数据。
     */
    final void getDietTypeByDietList(String dietTypeId, String dietTypeName) {
        // The category is saved before the request returns, so the dialog's cancel and the
        // custom-diet return always reload the last requested category, even if that request
        // failed.
        this.foodTypeId = dietTypeId;
        this.foodTypeName = dietTypeName;

        // The API is told to treat both the custom category and the favourites category ("收藏") as
        // the user's own list; any other name passes false.
        boolean isCollection = "自定义".equals(dietTypeName) || "收藏".equals(dietTypeName);
        APIStore.getDietTypeByDietList(dietTypeId, isCollection, new Listener<Result<List<DietChild>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<List<DietChild>> result) {
                if (result == null) {
                    return;
                }

                // Null data becomes an empty list, clearing the right pane. The list is then
                // scrolled back to the top for the new category.
                List<DietChild> dietChildren = new LinkedList<>();
                if (result.data != null) {
                    dietChildren.addAll(result.data);
                }

                mRightAdapter.updateItems(dietChildren);
                RcvManager.smoothScrollToPosition(getViewBinding().rightRcv, 0);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure; an empty right list hides the
                // RecyclerView and shows the shared empty-state view.
                getViewBinding().rightRcv.setVisibility(mRightAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                getViewBinding().layEmptyData.setVisibility(getViewBinding().rightRcv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }, getLifecycle());
    }

    /**
     * 获取食物种类列表数据。
     */
    private void getDietTypeList() {
        // The category list request shows the loading view until onFinish. A null or empty list
        // leaves the left adapter untouched, loads no foods, and leaves dietTypeMap unset.
        APIStore.getDietTypeList(new Listener<Result<List<DietMenu>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<DietMenu>> result) {
                if (result == null) {
                    return;
                }

                if (result.data == null) {
                    return;
                }

                if (result.data.isEmpty()) {
                    return;
                }

                // The first category is loaded to match mSelectedMenuPosition's default of 0,
                // which highlights the first row.
                mLeftAdapter.updateItems(result.data);
                String dietTypeId = result.data.get(0).id;
                String dietTypeName = result.data.get(0).foodTypeName;
                getDietTypeByDietList(dietTypeId, dietTypeName);

                // Names map to ids in list order; if two categories share a name, the later id
                // wins. The collect checkbox reads the "收藏" entry.
                dietTypeMap = new LinkedHashMap<>();
                for (DietMenu dietMenu : result.data) {
                    dietTypeMap.put(dietMenu.foodTypeName, dietMenu.id);
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();

                // With no categories, the left list hides and the shared empty-state view shows.
                getViewBinding().leftRcv.setVisibility(mLeftAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                getViewBinding().layEmptyData.setVisibility(getViewBinding().leftRcv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }, getLifecycle());
    }

    // =================================================================================================================
    // interface =======================================================================================================
    // =================================================================================================================

    /**
     * 列表item点击事件监听器
     *
     * @param <T> 数据类型
     */
    public interface OnItemClickListener<T> {
        /**
         * Used by both adapters to report a tap with the row's data and its position.
         */
        void onViewClick(T item, int position);
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. createIntent keeps the launch input, and the Intent is
     * built from the current foodTypeId/foodTypeName, not from the input.
     */
    final ActivityResultLauncher<ILaunch.Contract<Void, Void>> result = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<Void, Void>, ILaunch.Contract<Void, Void>>() {
        private ILaunch.Contract<Void, Void> contract;

        @Override
        public Intent createIntent(Context context, ILaunch.Contract<Void, Void> input) {
            this.contract = input;
            return DietCustomActivity.newIntent(getActivity(), foodTypeId, foodTypeName);
        }

        @Override
        public ILaunch.Contract<Void, Void> parseResult(int resultCode, Intent intent) {
            // Any result other than RESULT_OK yields null, so the callback below does nothing.
            if (resultCode != RESULT_OK) {
                return null;
            }
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<Void, Void>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<Void, Void> contract) {
            if (contract == null) {
                return;
            }

            if (contract.callback == null) {
                return;
            }

            // Runs the callback stored in the launch input, with its i and o values; the
            // custom-diet launch passes null for both.
            contract.callback.onResult(contract.i, contract.o);
        }
    });

}
