/*
 * Inflates the activity_about_us layout and keeps typed references to seven of its views, one of
 * them a WebView from com.tencent.smtt.sdk rather than android.webkit. Both inflate overloads end
 * in bind, which finds every view by id and then either builds the binding or throws, naming the
 * first id it could not find. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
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

import com.synenix.sys.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Instances come only from bind, so every public field of a binding a caller holds has already
 * passed a non-null check.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvVersionCode;

    @NonNull
    public final WebView webView;

    /**
     * Private, so the only path to an instance runs through the null checks in bind; the
     * parameters follow the same order as those lookups.
     */
    private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvAppName, @NonNull TextView tvBack,
            @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserAgreement,
            @NonNull TextView tvVersionCode, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAppName = tvAppName;
        this.tvBack = tvBack;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersionCode = tvVersionCode;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. A given parent only supplies LayoutParams for the root,
        // and addView below does the attaching. As a result, inflate returns the layout's own root
        // rather than the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the id of the
        // missing view. The steps run in field order and stop at the first gap.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvPrivacyAgreement;
            TextView tvPrivacyAgreement = rootView.findViewById(id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tvUserAgreement;
            TextView tvUserAgreement = rootView.findViewById(id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tvVersionCode;
            TextView tvVersionCode = rootView.findViewById(id);
            if (tvVersionCode == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAboutUsBinding((LinearLayout) rootView, ivBack, tvAppName, tvBack,
                    tvPrivacyAgreement, tvUserAgreement, tvVersionCode, webView);
        }
        // The resource name reads like "com.synenix.sys:id/webView", which is easier to trace
        // than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
