/*
 * Wraps the order-details layout so callers reach its fifteen child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id in a fixed order and constructs the binding
 * only once all of them are present. If a child is absent, the search stops there and that child's
 * resource name goes into the thrown exception. getRoot later returns the same LinearLayout that
 * bind received.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable only through getRoot; typed LinearLayout because bind
     * casts the root to that class before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RxButton btnPay;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layPlayTime;

    @NonNull
    public final LinearLayout layPushCoach;

    @NonNull
    public final RelativeLayout layTitle;

    @NonNull
    public final RxStatusBar statusBar;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvOrderName;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPayment;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvPushCoach;

    @NonNull
    public final TextView tvStatus;

    /**
     * Called only from bind, after every argument has been checked for null, so each public field
     * refers to a view found under rootView and never changes afterwards.
     */
    private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnPay,
            @NonNull ImageView ivBack, @NonNull LinearLayout layPlayTime,
            @NonNull LinearLayout layPushCoach, @NonNull RelativeLayout layTitle,
            @NonNull RxStatusBar statusBar, @NonNull TextView tvCreateTime,
            @NonNull TextView tvOrderName, @NonNull TextView tvOrderNo,
            @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderType,
            @NonNull TextView tvPayment, @NonNull TextView tvPlayTime,
            @NonNull TextView tvPushCoach, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.ivBack = ivBack;
        this.layPlayTime = layPlayTime;
        this.layPushCoach = layPushCoach;
        this.layTitle = layTitle;
        this.statusBar = statusBar;
        this.tvCreateTime = tvCreateTime;
        this.tvOrderName = tvOrderName;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderType = tvOrderType;
        this.tvPayment = tvPayment;
        this.tvPlayTime = tvPlayTime;
        this.tvPushCoach = tvPushCoach;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container: a null parent gives the inflater no layout parameters to build
     * for the root, and nothing is attached.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attachToParent is true, so parent is used only to
     * build the root's layout parameters; attaching happens afterwards with addView. parent must
     * be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all fifteen ids; findViewById also matches rootView
     * itself. The final cast requires rootView to be a LinearLayout, otherwise a
     * ClassCastException is thrown instead of the missing-view error.
     */
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it still names the child
        // that was not found.
        int id;
        // A failed lookup breaks out of this labelled block, which skips the constructor and falls
        // through to the error path below it.
        missingId: {
            id = R.id.btnPay;
            RxButton btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layPlayTime;
            LinearLayout layPlayTime = rootView.findViewById(id);
            if (layPlayTime == null) {
                break missingId;
            }

            id = R.id.layPushCoach;
            LinearLayout layPushCoach = rootView.findViewById(id);
            if (layPushCoach == null) {
                break missingId;
            }

            id = R.id.layTitle;
            RelativeLayout layTitle = rootView.findViewById(id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.statusBar;
            RxStatusBar statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = rootView.findViewById(id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvOrderName;
            TextView tvOrderName = rootView.findViewById(id);
            if (tvOrderName == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tvOrderPrice;
            TextView tvOrderPrice = rootView.findViewById(id);
            if (tvOrderPrice == null) {
                break missingId;
            }

            id = R.id.tvOrderType;
            TextView tvOrderType = rootView.findViewById(id);
            if (tvOrderType == null) {
                break missingId;
            }

            id = R.id.tvPayment;
            TextView tvPayment = rootView.findViewById(id);
            if (tvPayment == null) {
                break missingId;
            }

            id = R.id.tvPlayTime;
            TextView tvPlayTime = rootView.findViewById(id);
            if (tvPlayTime == null) {
                break missingId;
            }

            id = R.id.tvPushCoach;
            TextView tvPushCoach = rootView.findViewById(id);
            if (tvPushCoach == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned a view.
            return new ActivityOrderDetailsBinding((LinearLayout) rootView, btnPay, ivBack,
                    layPlayTime, layPushCoach, layTitle, statusBar, tvCreateTime, tvOrderName,
                    tvOrderNo, tvOrderPrice, tvOrderType, tvPayment, tvPlayTime, tvPushCoach,
                    tvStatus);
        }
        // Turns the numeric id into its full resource name, in the form package:id/tvOrderNo when
        // tvOrderNo is the first absent child in the order above, so the message names the missing
        // layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
