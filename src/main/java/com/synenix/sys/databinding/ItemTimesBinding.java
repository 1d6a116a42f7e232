/*
 * Binds the item_times layout, a LinearLayout root holding eleven views that the binding exposes
 * as public fields. The inflate overloads funnel into bind, which looks up each child by id in a
 * fixed order inside a labeled block; the first lookup that returns null jumps out of the block,
 * and the code after it turns the last recorded id into a resource name for the exception message.
 * Only when every lookup succeeds is the root cast and the binding built.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.textview.NoTextView;
import com.synenix.sys.model.action.widget.textview.TimesTextView;

public final class ItemTimesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbIsComplete;

    @NonNull
    public final NoLayout layNo;

    @NonNull
    public final LinearLayout layTimes;

    /**
     * Found by id inside the root; the binding holds only the reference and sets no adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final ImageView tvFunction;

    @NonNull
    public final NoTextView tvNo;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvREP;

    @NonNull
    public final TextView tvRange;

    @NonNull
    public final TimesTextView tvTimes;

    @NonNull
    public final TextView tvTrainingTime;

    /**
     * Private so instances come only from bind, which passes non-null views found under the same
     * root.
     */
    private ItemTimesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsComplete,
                             @NonNull NoLayout layNo, @NonNull LinearLayout layTimes,
                             @NonNull RecyclerView rcv, @NonNull ImageView tvFunction,
                             @NonNull NoTextView tvNo, @NonNull TextView tvNote,
                             @NonNull TextView tvREP, @NonNull TextView tvRange,
                             @NonNull TimesTextView tvTimes, @NonNull TextView tvTrainingTime) {
        this.rootView = rootView;
        this.cbIsComplete = cbIsComplete;
        this.layNo = layNo;
        this.layTimes = layTimes;
        this.rcv = rcv;
        this.tvFunction = tvFunction;
        this.tvNo = tvNo;
        this.tvNote = tvNote;
        this.tvREP = tvREP;
        this.tvRange = tvRange;
        this.tvTimes = tvTimes;
        this.tvTrainingTime = tvTrainingTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimesBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so the returned view is the LinearLayout root that bind
        // casts; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from this block skips the return and lands on the throw below, carrying in id
        // the lookup that failed. For example, if cbIsComplete is found but layNo is not, id holds
        // R.id.layNo and the later lookups never run, so only the first missing view is reported.
        missingId:
        {
            id = R.id.cbIsComplete;
            // findViewById searches the root and its descendants; a view with this id but another
            // type throws ClassCastException at this assignment rather than taking the
            // missing-view path. A null rootView also fails here, as a plain NullPointerException.
            CheckBox cbIsComplete = rootView.findViewById(id);
            if (cbIsComplete == null) {
                break missingId;
            }

            id = R.id.layNo;
            NoLayout layNo = rootView.findViewById(id);
            if (layNo == null) {
                break missingId;
            }

            id = R.id.layTimes;
            LinearLayout layTimes = rootView.findViewById(id);
            if (layTimes == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = rootView.findViewById(id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.tvFunction;
            ImageView tvFunction = rootView.findViewById(id);
            if (tvFunction == null) {
                break missingId;
            }

            id = R.id.tvNo;
            NoTextView tvNo = rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvREP;
            TextView tvREP = rootView.findViewById(id);
            if (tvREP == null) {
                break missingId;
            }

            id = R.id.tvRange;
            TextView tvRange = rootView.findViewById(id);
            if (tvRange == null) {
                break missingId;
            }

            id = R.id.tvTimes;
            TimesTextView tvTimes = rootView.findViewById(id);
            if (tvTimes == null) {
                break missingId;
            }

            id = R.id.tvTrainingTime;
            TextView tvTrainingTime = rootView.findViewById(id);
            if (tvTrainingTime == null) {
                break missingId;
            }

            // The root cast happens only after all eleven lookups succeed, so a non-LinearLayout
            // root with every child present throws ClassCastException here.
            return new ItemTimesBinding((LinearLayout) rootView, cbIsComplete, layNo, layTimes, rcv,
                    tvFunction, tvNo, tvNote, tvREP, tvRange, tvTimes, tvTrainingTime);
        }
        // Converts the numeric id into its package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
