/*
 * Shows a course's sales count and sales price from the CourseDetails passed to createFragment;
 * the click and view-binding hooks do nothing.
 */
package com.synenix.sys.model.mine.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.base.view.fragment.RxFragment;
import com.app.library.util.NumberUtil;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentSalesSituationBinding;

import java.math.RoundingMode;

public class SalesSituationFragment extends RxFragment<FragmentSalesSituationBinding> {

    private final static String KEY_DATE = "KEY_DATE";

    public static SalesSituationFragment createFragment(CourseDetails date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATE, date);

        SalesSituationFragment fragment = new SalesSituationFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private CourseDetails getDate() {
        return (CourseDetails) getArguments().getSerializable(KEY_DATE);
    }

    @Override
    protected void loadData() {
        // With no course in the arguments, both text views keep the text they had before loadData.
        CourseDetails date = getDate();
        if (date == null) {
            return;
        }
        // The count goes through toLong and back to a string, so it always displays as a whole
        // number.
        getViewBinding().tvSalesCount.setText(ValueUtil.toString(ValueUtil.toLong(date.salesCount)));
        // The price is converted to a double first, then formatted with the two-decimal pattern,
        // rounding down.
        String price = NumberUtil.format(ValueUtil.toDouble(date.salesPrice), NumberUtil.PATTERN_DECIMAL_2, RoundingMode.DOWN);
        // Because RoundingMode.DOWN truncates, a salesPrice of 12.999 is shown as 12.99, not
        // 13.00.
        getViewBinding().tvSalesPrice.setText(ValueUtil.toString(price));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onViewBinding(FragmentSalesSituationBinding viewBinding, Bundle savedInstanceState) {
    }
}
