/*
 * Wraps the personal layout so its thirteen child views, among them a TabLayout and a ViewPager,
 * are reachable through typed final fields. Callers inflate through one of the two inflate
 * overloads, or pass an existing tree to bind. bind checks the ids one after another and
 * constructs the binding only when none is missing. Otherwise it throws with the resource name of
 * the first absent id. getRoot exposes the LinearLayout that bind was given.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;

public final class ActivityPersonalBinding implements ViewBinding {
    /**
     * Private root of the tree; the cast in bind is why this is declared as LinearLayout rather
     * than View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCertification;

    @NonNull
    public final ImageView ivUserHead;

    @NonNull
    public final LinearLayout layCount;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvFansNum;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvFocusNum;

    @NonNull
    public final TextView tvPraiseNum;

    @NonNull
    public final TextView tvUserIntroduction;

    @NonNull
    public final TextView tvUserName;

    /**
     * Declared as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so that a binding can only come from bind, which guarantees every argument is
     * non-null.
     */
    private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivCertification, @NonNull ImageView ivUserHead,
            @NonNull LinearLayout layCount, @NonNull TabLayout tabLayout,
            @NonNull TextView tvFansNum, @NonNull TextView tvFocus, @NonNull TextView tvFocusNum,
            @NonNull TextView tvPraiseNum, @NonNull TextView tvUserIntroduction,
            @NonNull TextView tvUserName, @NonNull View vLine, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCertification = ivCertification;
        this.ivUserHead = ivUserHead;
        this.layCount = layCount;
        this.tabLayout = tabLayout;
        this.tvFansNum = tvFansNum;
        this.tvFocus = tvFocus;
        this.tvFocusNum = tvFocusNum;
        this.tvPraiseNum = tvPraiseNum;
        this.tvUserIntroduction = tvUserIntroduction;
        this.tvUserName = tvUserName;
        this.vLine = vLine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attaching; the root therefore
     * gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added by hand only when
     * attachToParent is true; a null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing child throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on a tree from any source, not only these inflate methods, as long as every id below
     * is present under rootView or is rootView itself.
     */
    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path below always reports the id that failed.
        int id;
        // Each null result breaks out of this block; the constructor call at its end is reached
        // only when all thirteen lookups succeed.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCertification;
            ImageView ivCertification = rootView.findViewById(id);
            if (ivCertification == null) {
                break missingId;
            }

            id = R.id.ivUserHead;
            ImageView ivUserHead = rootView.findViewById(id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.layCount;
            LinearLayout layCount = rootView.findViewById(id);
            if (layCount == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvFansNum;
            TextView tvFansNum = rootView.findViewById(id);
            if (tvFansNum == null) {
                break missingId;
            }

            id = R.id.tvFocus;
            TextView tvFocus = rootView.findViewById(id);
            if (tvFocus == null) {
                break missingId;
            }

            id = R.id.tvFocusNum;
            TextView tvFocusNum = rootView.findViewById(id);
            if (tvFocusNum == null) {
                break missingId;
            }

            id = R.id.tvPraiseNum;
            TextView tvPraiseNum = rootView.findViewById(id);
            if (tvPraiseNum == null) {
                break missingId;
            }

            id = R.id.tvUserIntroduction;
            TextView tvUserIntroduction = rootView.findViewById(id);
            if (tvUserIntroduction == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
            return new ActivityPersonalBinding((LinearLayout) rootView, ivBack, ivCertification,
                    ivUserHead, layCount, tabLayout, tvFansNum, tvFocus, tvFocusNum, tvPraiseNum,
                    tvUserIntroduction, tvUserName, vLine, viewPager);
        }
        // getResourceName gives the full name, for example package:id/viewPager when every view up
        // to tabLayout and beyond was found but viewPager was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
