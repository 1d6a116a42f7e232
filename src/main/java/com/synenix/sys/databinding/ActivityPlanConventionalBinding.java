/*
 * Wraps the conventional-plan layout, whose root is a FrameLayout, so its twelve child views are
 * reachable through typed final fields. Two of these children are instances of the WebView class
 * imported from com.tencent.smtt.sdk, not the platform WebView. The inflate overloads build the
 * tree and hand it to bind. bind looks up each id in order and either constructs the binding or
 * throws with the first missing id's resource name. getRoot returns the FrameLayout root.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityPlanConventionalBinding implements ViewBinding {
    /**
     * Root of the tree, typed FrameLayout to match the cast in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The field shares its name with its type; where a type is expected, as in the wvDescribe
     * declaration, Java still reads WebView as the class.
     */
    @NonNull
    public final WebView WebView;

    @NonNull
    public final RxButton btnCreatePlan;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivUrl;

    @NonNull
    public final LinearLayout layContent;

    @NonNull
    public final LinearLayout laySubtitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvSubtitleDescribe;

    @NonNull
    public final View vLine;

    @NonNull
    public final WebView wvDescribe;

    /**
     * Only bind calls this, with every view already checked for null.
     */
    private ActivityPlanConventionalBinding(@NonNull FrameLayout rootView, @NonNull WebView WebView,
            @NonNull RxButton btnCreatePlan, @NonNull ImageView ivBack, @NonNull ImageView ivUrl,
            @NonNull LinearLayout layContent, @NonNull LinearLayout laySubtitle,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvPlanName,
            @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleDescribe,
            @NonNull View vLine, @NonNull WebView wvDescribe) {
        this.rootView = rootView;
        this.WebView = WebView;
        this.btnCreatePlan = btnCreatePlan;
        this.ivBack = ivBack;
        this.ivUrl = ivUrl;
        this.layContent = layContent;
        this.laySubtitle = laySubtitle;
        this.scrollView = scrollView;
        this.tvPlanName = tvPlanName;
        this.tvSubtitle = tvSubtitle;
        this.tvSubtitleDescribe = tvSubtitleDescribe;
        this.vLine = vLine;
        this.wvDescribe = wvDescribe;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanConventionalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; when attachToParent is true the root is added to parent
     * afterwards, so parent must then be non-null.
     */
    @NonNull
    public static ActivityPlanConventionalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_plan_conventional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written, and the first null result decides which id appears in the
     * exception. The root must be a FrameLayout for the final cast to succeed.
     */
    @NonNull
    public static ActivityPlanConventionalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before each lookup so that, after a break, id still identifies the view
            // that was absent.
            id = R.id.WebView;
            WebView WebView = rootView.findViewById(id);
            if (WebView == null) {
                break missingId;
            }

            id = R.id.btnCreatePlan;
            RxButton btnCreatePlan = rootView.findViewById(id);
            if (btnCreatePlan == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivUrl;
            ImageView ivUrl = rootView.findViewById(id);
            if (ivUrl == null) {
                break missingId;
            }

            id = R.id.layContent;
            LinearLayout layContent = rootView.findViewById(id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.laySubtitle;
            LinearLayout laySubtitle = rootView.findViewById(id);
            if (laySubtitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvPlanName;
            TextView tvPlanName = rootView.findViewById(id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitleDescribe;
            TextView tvSubtitleDescribe = rootView.findViewById(id);
            if (tvSubtitleDescribe == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.wvDescribe;
            // Looked up by its own id, separate from the WebView field, so the layout must provide
            // both web views.
            WebView wvDescribe = rootView.findViewById(id);
            if (wvDescribe == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null views.
            return new ActivityPlanConventionalBinding((FrameLayout) rootView, WebView,
                    btnCreatePlan, ivBack, ivUrl, layContent, laySubtitle, scrollView, tvPlanName,
                    tvSubtitle, tvSubtitleDescribe, vLine, wvDescribe);
        }
        // Converts the failed id into a readable resource name, for example package:id/scrollView
        // when every view before scrollView was found, and reports it through a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
