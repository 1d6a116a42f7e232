/*
 * Wraps one inflated copy of the layout_item_action layout: a FrameLayout root plus typed,
 * non-null references to its 27 named child views, so callers reach them without doing their own
 * lookups. Either inflate overload builds the view tree and passes it to bind. Bind resolves every
 * child by id in a fixed order and only then calls the private constructor; it can also be called
 * directly on a tree inflated elsewhere. All references are final and set once, so a binding stays
 * tied to the tree it was built from, and each new copy of the layout needs its own inflate or
 * bind.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxSegmentLine;
import com.synenix.sys.R;

/**
 * Implementing ViewBinding lets code that works with any binding reach this layout's root through
 * getRoot.
 */
public final class LayoutItemActionBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind casts the passed view to FrameLayout, so a
     * layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RxSegmentLine SegmentLine;

    @NonNull
    public final RxButton btnActionHistory;

    @NonNull
    public final RxButton btnAddAGroup;

    @NonNull
    public final RxButton btnCountDetail;

    @NonNull
    public final RxButton btnSetTime;

    @NonNull
    public final ImageView ivAerobicActionUrl;

    @NonNull
    public final ImageView ivDeleteAerobicAction;

    @NonNull
    public final ImageView ivUrl;

    @NonNull
    public final LinearLayout layAerobicAction;

    @NonNull
    public final LinearLayout layBottomBox;

    @NonNull
    public final LinearLayout layItemContainer;

    @NonNull
    public final LinearLayout layItemView;

    @NonNull
    public final LinearLayout layNote;

    @NonNull
    public final LinearLayout layTimingType;

    @NonNull
    public final LinearLayout layTip;

    @NonNull
    public final RadioButton radClockwise;

    @NonNull
    public final RadioButton radEastern;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView tvActionTip;

    @NonNull
    public final TextView tvAerobicActionDetail;

    @NonNull
    public final TextView tvBodyWeight;

    @NonNull
    public final TextView tvChildCount;

    /**
     * Typed as ImageView, not TextView, so it takes images and has no text setters; the cast in
     * bind uses the same type.
     */
    @NonNull
    public final ImageView tvFunction;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTopNote;

    @NonNull
    public final TextView tvTrainingNote;

    /**
     * Held as a plain View, so only View-level calls such as visibility or background are
     * available without a cast.
     */
    @NonNull
    public final View vNoteLine;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, and bind has
     * already checked that every argument is non-null.
     */
    private LayoutItemActionBinding(@NonNull FrameLayout rootView, @NonNull RxSegmentLine SegmentLine,
            @NonNull RxButton btnActionHistory, @NonNull RxButton btnAddAGroup,
            @NonNull RxButton btnCountDetail, @NonNull RxButton btnSetTime,
            @NonNull ImageView ivAerobicActionUrl, @NonNull ImageView ivDeleteAerobicAction,
            @NonNull ImageView ivUrl, @NonNull LinearLayout layAerobicAction,
            @NonNull LinearLayout layBottomBox, @NonNull LinearLayout layItemContainer,
            @NonNull LinearLayout layItemView, @NonNull LinearLayout layNote,
            @NonNull LinearLayout layTimingType, @NonNull LinearLayout layTip,
            @NonNull RadioButton radClockwise, @NonNull RadioButton radEastern,
            @NonNull RadioGroup radioGroup, @NonNull TextView tvActionTip,
            @NonNull TextView tvAerobicActionDetail, @NonNull TextView tvBodyWeight,
            @NonNull TextView tvChildCount, @NonNull ImageView tvFunction, @NonNull TextView tvName,
            @NonNull TextView tvTopNote, @NonNull TextView tvTrainingNote,
            @NonNull View vNoteLine) {
        this.rootView = rootView;
        this.SegmentLine = SegmentLine;
        this.btnActionHistory = btnActionHistory;
        this.btnAddAGroup = btnAddAGroup;
        this.btnCountDetail = btnCountDetail;
        this.btnSetTime = btnSetTime;
        this.ivAerobicActionUrl = ivAerobicActionUrl;
        this.ivDeleteAerobicAction = ivDeleteAerobicAction;
        this.ivUrl = ivUrl;
        this.layAerobicAction = layAerobicAction;
        this.layBottomBox = layBottomBox;
        this.layItemContainer = layItemContainer;
        this.layItemView = layItemView;
        this.layNote = layNote;
        this.layTimingType = layTimingType;
        this.layTip = layTip;
        this.radClockwise = radClockwise;
        this.radEastern = radEastern;
        this.radioGroup = radioGroup;
        this.tvActionTip = tvActionTip;
        this.tvAerobicActionDetail = tvAerobicActionDetail;
        this.tvBodyWeight = tvBodyWeight;
        this.tvChildCount = tvChildCount;
        this.tvFunction = tvFunction;
        this.tvName = tvName;
        this.tvTopNote = tvTopNote;
        this.tvTrainingNote = tvTrainingNote;
        this.vNoteLine = vNoteLine;
    }

    /**
     * The override narrows the return type from View to FrameLayout, so callers need no cast; it
     * returns the same object bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes are not resolved against any container, and
     * the caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static LayoutItemActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced for
     * addView.
     */
    @NonNull
    public static LayoutItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters that
        // fit parent without adding the view. It also makes inflate return the layout's own root
        // rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.layout_item_action, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the root is already attached
            // to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, whether it was inflated here or elsewhere;
     * findViewById checks the root and its descendants and returns the first match, so if an id
     * repeats in the tree, the first one found is bound. The outcome is all-or-nothing: either
     * every view is found and a binding is returned, or the method throws and no binding is
     * created.
     */
    @NonNull
    public static LayoutItemActionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // Each null check breaks out of this block and skips the return, so control falls to the
        // throw with id still holding the failed lookup. For example, if btnSetTime is absent, the
        // first four lookups succeed, id is left at R.id.btnSetTime, and the message names that
        // id.
        missingId: {
            id = R.id.SegmentLine;
            // A view that has this id but a different class throws ClassCastException here instead
            // of producing the missing-view message.
            RxSegmentLine SegmentLine = (RxSegmentLine) rootView.findViewById(id);
            if (SegmentLine == null) {
                break missingId;
            }

            id = R.id.btnActionHistory;
            RxButton btnActionHistory = (RxButton) rootView.findViewById(id);
            if (btnActionHistory == null) {
                break missingId;
            }

            id = R.id.btnAddAGroup;
            RxButton btnAddAGroup = (RxButton) rootView.findViewById(id);
            if (btnAddAGroup == null) {
                break missingId;
            }

            id = R.id.btnCountDetail;
            RxButton btnCountDetail = (RxButton) rootView.findViewById(id);
            if (btnCountDetail == null) {
                break missingId;
            }

            id = R.id.btnSetTime;
            RxButton btnSetTime = (RxButton) rootView.findViewById(id);
            if (btnSetTime == null) {
                break missingId;
            }

            id = R.id.ivAerobicActionUrl;
            ImageView ivAerobicActionUrl = (ImageView) rootView.findViewById(id);
            if (ivAerobicActionUrl == null) {
                break missingId;
            }

            id = R.id.ivDeleteAerobicAction;
            ImageView ivDeleteAerobicAction = (ImageView) rootView.findViewById(id);
            if (ivDeleteAerobicAction == null) {
                break missingId;
            }

            id = R.id.ivUrl;
            ImageView ivUrl = (ImageView) rootView.findViewById(id);
            if (ivUrl == null) {
                break missingId;
            }

            id = R.id.layAerobicAction;
            LinearLayout layAerobicAction = (LinearLayout) rootView.findViewById(id);
            if (layAerobicAction == null) {
                break missingId;
            }

            id = R.id.layBottomBox;
            LinearLayout layBottomBox = (LinearLayout) rootView.findViewById(id);
            if (layBottomBox == null) {
                break missingId;
            }

            id = R.id.layItemContainer;
            LinearLayout layItemContainer = (LinearLayout) rootView.findViewById(id);
            if (layItemContainer == null) {
                break missingId;
            }

            id = R.id.layItemView;
            LinearLayout layItemView = (LinearLayout) rootView.findViewById(id);
            if (layItemView == null) {
                break missingId;
            }

            id = R.id.layNote;
            LinearLayout layNote = (LinearLayout) rootView.findViewById(id);
            if (layNote == null) {
                break missingId;
            }

            id = R.id.layTimingType;
            LinearLayout layTimingType = (LinearLayout) rootView.findViewById(id);
            if (layTimingType == null) {
                break missingId;
            }

            id = R.id.layTip;
            LinearLayout layTip = (LinearLayout) rootView.findViewById(id);
            if (layTip == null) {
                break missingId;
            }

            id = R.id.radClockwise;
            RadioButton radClockwise = (RadioButton) rootView.findViewById(id);
            if (radClockwise == null) {
                break missingId;
            }

            id = R.id.radEastern;
            RadioButton radEastern = (RadioButton) rootView.findViewById(id);
            if (radEastern == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.tvActionTip;
            TextView tvActionTip = (TextView) rootView.findViewById(id);
            if (tvActionTip == null) {
                break missingId;
            }

            id = R.id.tvAerobicActionDetail;
            TextView tvAerobicActionDetail = (TextView) rootView.findViewById(id);
            if (tvAerobicActionDetail == null) {
                break missingId;
            }

            id = R.id.tvBodyWeight;
            TextView tvBodyWeight = (TextView) rootView.findViewById(id);
            if (tvBodyWeight == null) {
                break missingId;
            }

            id = R.id.tvChildCount;
            TextView tvChildCount = (TextView) rootView.findViewById(id);
            if (tvChildCount == null) {
                break missingId;
            }

            id = R.id.tvFunction;
            ImageView tvFunction = (ImageView) rootView.findViewById(id);
            if (tvFunction == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTopNote;
            TextView tvTopNote = (TextView) rootView.findViewById(id);
            if (tvTopNote == null) {
                break missingId;
            }

            id = R.id.tvTrainingNote;
            TextView tvTrainingNote = (TextView) rootView.findViewById(id);
            if (tvTrainingNote == null) {
                break missingId;
            }

            id = R.id.vNoteLine;
            // There is no cast here, so a view of any type with this id is accepted.
            View vNoteLine = rootView.findViewById(id);
            if (vNoteLine == null) {
                break missingId;
            }

            // Reached only after all 27 lookups succeed; the root is cast to FrameLayout last, so
            // a missing child is reported before a wrong root type.
            return new LayoutItemActionBinding((FrameLayout) rootView, SegmentLine,
                    btnActionHistory, btnAddAGroup, btnCountDetail, btnSetTime, ivAerobicActionUrl,
                    ivDeleteAerobicAction, ivUrl, layAerobicAction, layBottomBox, layItemContainer,
                    layItemView, layNote, layTimingType, layTip, radClockwise, radEastern,
                    radioGroup, tvActionTip, tvAerobicActionDetail, tvBodyWeight, tvChildCount,
                    tvFunction, tvName, tvTopNote, tvTrainingNote, vNoteLine);
        }
        // getResourceName turns the numeric id into its package:type/name form, and that text is
        // what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
