/*
 * Wraps the six-week-plan layout, whose root is a FrameLayout, so its nine child views are
 * reachable through typed final fields. Two of those children use the WebView class imported from
 * com.tencent.smtt.sdk. Either inflate overload builds the tree and passes its root to bind. bind
 * checks each id in a fixed order and builds the binding only when all nine are found. Otherwise
 * it throws with the resource name of the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityPlanSixWeekBinding implements ViewBinding {
    /**
     * Root of the tree; FrameLayout because bind casts the root to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The field name matches its type name; in type positions such as the wvDescribe declaration,
     * Java still resolves WebView as the class.
     */
    @NonNull
    public final WebView WebView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivUrl;

    @NonNull
    public final LinearLayout laySubtitle;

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
     * Private so that instances come only from bind, which has already rejected null views.
     */
    private ActivityPlanSixWeekBinding(@NonNull FrameLayout rootView, @NonNull WebView WebView,
            @NonNull ImageView ivBack, @NonNull ImageView ivUrl,
            @NonNull LinearLayout laySubtitle, @NonNull TextView tvPlanName,
            @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleDescribe,
            @NonNull View vLine, @NonNull WebView wvDescribe) {
        this.rootView = rootView;
        this.WebView = WebView;
        this.ivBack = ivBack;
        this.ivUrl = ivUrl;
        this.laySubtitle = laySubtitle;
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
    public static ActivityPlanSixWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only for the root's layout parameters during inflation, then adds the root
     * itself if attachToParent is true; that case requires a non-null parent.
     */
    @NonNull
    public static ActivityPlanSixWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_plan_six_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all nine ids under rootView and a FrameLayout root. A non-FrameLayout root fails
     * with a ClassCastException at construction.
     */
    @NonNull
    public static ActivityPlanSixWeekBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves this block early, so the constructor below runs only when every
        // view exists.
        missingId: {
            id = R.id.WebView;
            WebView WebView = rootView.findViewById(id);
            if (WebView == null) {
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

            id = R.id.laySubtitle;
            LinearLayout laySubtitle = rootView.findViewById(id);
            if (laySubtitle == null) {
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
            // A second web view, distinct from the WebView field, so the layout must hold both
            // ids.
            WebView wvDescribe = rootView.findViewById(id);
            if (wvDescribe == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed.
            return new ActivityPlanSixWeekBinding((FrameLayout) rootView, WebView, ivBack, ivUrl,
                    laySubtitle, tvPlanName, tvSubtitle, tvSubtitleDescribe, vLine, wvDescribe);
        }
        // Gives the full resource name of the failed id, for example package:id/ivUrl when WebView
        // and ivBack were found but ivUrl was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
