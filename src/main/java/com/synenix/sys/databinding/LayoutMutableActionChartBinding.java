/*
 * Binds the layout_mutable_action_chart layout: four RxChartLineView and four
 * RxHorizontalScrollView references, numbered 1 to 4, plus a LinearLayout root. Either inflate
 * overload inflates the layout and delegates to bind. Bind checks line views 1 to 4 first, then
 * scroll views 1 to 4, and returns a binding only when all eight are found; otherwise it throws
 * with the first missing id. The binding only stores these references and makes no link between a
 * line view and the scroll view with the same number.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.chart.widget.RxChartLineView;
import com.app.chart.widget.RxHorizontalScrollView;
import com.synenix.sys.R;

public final class LayoutMutableActionChartBinding implements ViewBinding {
    /**
     * bind casts the incoming root to LinearLayout, so a root of another type fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RxChartLineView lineView1;

    @NonNull
    public final RxChartLineView lineView2;

    @NonNull
    public final RxChartLineView lineView3;

    @NonNull
    public final RxChartLineView lineView4;

    @NonNull
    public final RxHorizontalScrollView scrollView1;

    @NonNull
    public final RxHorizontalScrollView scrollView2;

    @NonNull
    public final RxHorizontalScrollView scrollView3;

    @NonNull
    public final RxHorizontalScrollView scrollView4;

    /**
     * Private, so instances exist only after bind has found all eight views.
     */
    private LayoutMutableActionChartBinding(@NonNull LinearLayout rootView,
            @NonNull RxChartLineView lineView1, @NonNull RxChartLineView lineView2,
            @NonNull RxChartLineView lineView3, @NonNull RxChartLineView lineView4,
            @NonNull RxHorizontalScrollView scrollView1,
            @NonNull RxHorizontalScrollView scrollView2,
            @NonNull RxHorizontalScrollView scrollView3,
            @NonNull RxHorizontalScrollView scrollView4) {
        this.rootView = rootView;
        this.lineView1 = lineView1;
        this.lineView2 = lineView2;
        this.lineView3 = lineView3;
        this.lineView4 = lineView4;
        this.scrollView1 = scrollView1;
        this.scrollView2 = scrollView2;
        this.scrollView3 = scrollView3;
        this.scrollView4 = scrollView4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMutableActionChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static LayoutMutableActionChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false but a real parent gives the root layout parameters suited to
        // parent and returns that root, which bind needs, instead of parent.
        View root = inflater.inflate(R.layout.layout_mutable_action_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMutableActionChartBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // The first failed lookup exits here with its id kept. For example, if scrollView2 is
        // missing, all four line views and scrollView1 have been found, and the message names
        // scrollView2's id.
        missingId: {
            id = R.id.lineView1;
            // A view with this id but another class throws ClassCastException instead of producing
            // the missing-view message.
            RxChartLineView lineView1 = (RxChartLineView) rootView.findViewById(id);
            if (lineView1 == null) {
                break missingId;
            }

            id = R.id.lineView2;
            RxChartLineView lineView2 = (RxChartLineView) rootView.findViewById(id);
            if (lineView2 == null) {
                break missingId;
            }

            id = R.id.lineView3;
            RxChartLineView lineView3 = (RxChartLineView) rootView.findViewById(id);
            if (lineView3 == null) {
                break missingId;
            }

            id = R.id.lineView4;
            RxChartLineView lineView4 = (RxChartLineView) rootView.findViewById(id);
            if (lineView4 == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            RxHorizontalScrollView scrollView1 = (RxHorizontalScrollView) rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            RxHorizontalScrollView scrollView2 = (RxHorizontalScrollView) rootView.findViewById(id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.scrollView3;
            RxHorizontalScrollView scrollView3 = (RxHorizontalScrollView) rootView.findViewById(id);
            if (scrollView3 == null) {
                break missingId;
            }

            id = R.id.scrollView4;
            RxHorizontalScrollView scrollView4 = (RxHorizontalScrollView) rootView.findViewById(id);
            if (scrollView4 == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after every child has been found.
            return new LayoutMutableActionChartBinding((LinearLayout) rootView, lineView1, lineView2,
                    lineView3, lineView4, scrollView1, scrollView2, scrollView3, scrollView4);
        }
        // Converts the numeric id to its package:type/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
