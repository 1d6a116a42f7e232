/*
 * Binds the activity_action_detail layout, whose root is a FrameLayout, to ten typed views; three
 * of their types come from com.app.library.widget. Control flows one way: each inflate overload
 * produces the root view and passes it to bind. bind resolves all ten ids in declaration order
 * before the private constructor stores them. The references are fixed at construction and the
 * tree is never searched again, so a view swapped into the layout later is not seen through this
 * binding.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxViewPager;
import com.app.library.widget.navigation.RxNavigationView;
import com.synenix.sys.R;

public final class ActivityActionDetailBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, whose return type narrows ViewBinding's View to
     * FrameLayout so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnDown;

    @NonNull
    public final RxButton btnLookWork;

    @NonNull
    public final RxButton btnOutsideVideo;

    @NonNull
    public final CheckBox cbStickUp;

    @NonNull
    public final ImageView ivActionUrl;

    @NonNull
    public final LinearLayout layUploadImg;

    @NonNull
    public final RelativeLayout layUrl;

    @NonNull
    public final RxNavigationView navigationView;

    @NonNull
    public final TextView tvActionName;

    @NonNull
    public final RxViewPager viewPager;

    private ActivityActionDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDown,
            @NonNull RxButton btnLookWork, @NonNull RxButton btnOutsideVideo,
            @NonNull CheckBox cbStickUp, @NonNull ImageView ivActionUrl,
            @NonNull LinearLayout layUploadImg, @NonNull RelativeLayout layUrl,
            @NonNull RxNavigationView navigationView, @NonNull TextView tvActionName,
            @NonNull RxViewPager viewPager) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnLookWork = btnLookWork;
        this.btnOutsideVideo = btnOutsideVideo;
        this.cbStickUp = cbStickUp;
        this.ivActionUrl = ivActionUrl;
        this.layUploadImg = layUploadImg;
        this.layUrl = layUrl;
        this.navigationView = navigationView;
        this.tvActionName = tvActionName;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a screen's content view: no parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching afterwards keeps the returned view equal
        // to the layout root. With attachToRoot true, inflate would return the parent instead, and
        // the cast in bind would be applied to the parent.
        View root = inflater.inflate(R.layout.activity_action_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActionDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left either by the return at its end or by a break; only a break
        // falls through to the throw below.
        missingId: {
            id = R.id.btnDown;
            ImageView btnDown = rootView.findViewById(id);
            if (btnDown == null) {
                break missingId;
            }

            id = R.id.btnLookWork;
            // findViewById returns a generic type. If this id belonged to a view not assignable to
            // RxButton, the assignment would throw ClassCastException instead of reaching the null
            // check.
            RxButton btnLookWork = rootView.findViewById(id);
            if (btnLookWork == null) {
                break missingId;
            }

            id = R.id.btnOutsideVideo;
            RxButton btnOutsideVideo = rootView.findViewById(id);
            if (btnOutsideVideo == null) {
                break missingId;
            }

            id = R.id.cbStickUp;
            CheckBox cbStickUp = rootView.findViewById(id);
            if (cbStickUp == null) {
                break missingId;
            }

            id = R.id.ivActionUrl;
            ImageView ivActionUrl = rootView.findViewById(id);
            if (ivActionUrl == null) {
                break missingId;
            }

            id = R.id.layUploadImg;
            LinearLayout layUploadImg = rootView.findViewById(id);
            if (layUploadImg == null) {
                break missingId;
            }

            id = R.id.layUrl;
            RelativeLayout layUrl = rootView.findViewById(id);
            if (layUrl == null) {
                break missingId;
            }

            id = R.id.navigationView;
            RxNavigationView navigationView = rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.tvActionName;
            TextView tvActionName = rootView.findViewById(id);
            if (tvActionName == null) {
                break missingId;
            }

            id = R.id.viewPager;
            RxViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all ten lookups have succeeded.
            return new ActivityActionDetailBinding((FrameLayout) rootView, btnDown, btnLookWork,
                    btnOutsideVideo, cbStickUp, ivActionUrl, layUploadImg, layUrl, navigationView,
                    tvActionName, viewPager);
        }
        // id still holds the first id that failed. If btnDown and viewPager were both absent, the
        // message names only btnDown, because its check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
