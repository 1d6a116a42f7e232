/*
 * Holds typed references to the views of the layout_diet_menu_content layout, whose root is an
 * RxSwipeLayout. That root contains a card with an image, a statistics container, several text
 * labels, a delete control and a line view. Both inflate overloads create the tree and pass the
 * root to bind. bind looks up ten children by id, one after another, and stops at the first that
 * is absent. The eleventh reference, swipeLayout, is not looked up: it is the root itself, so
 * swipeLayout and the private root field always point to the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxSwipeLayout;
import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

public final class LayoutDietMenuContentBinding implements ViewBinding {
    @NonNull
    private final RxSwipeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivUrl;

    @NonNull
    public final LinearLayout layStatistics;

    /**
     * The same object as rootView. Exposed so callers can use the root under this name.
     */
    @NonNull
    public final RxSwipeLayout swipeLayout;

    @NonNull
    public final TextView tvCompound;

    /**
     * Typed as RxTextView, so the view with id tvDelete in the layout must be that class or a
     * subclass. Otherwise the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RxTextView tvDelete;

    @NonNull
    public final TextView tvFat;

    @NonNull
    public final TextView tvFormula;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProtein;

    @NonNull
    public final View vLine;

    /**
     * Arguments are stored in declaration order. bind must pass them in exactly this order,
     * because several neighbouring parameters share the type TextView and a swap would still
     * compile.
     */
    private LayoutDietMenuContentBinding(@NonNull RxSwipeLayout rootView, @NonNull CardView cardView,
                                         @NonNull ImageView ivUrl, @NonNull LinearLayout layStatistics,
                                         @NonNull RxSwipeLayout swipeLayout, @NonNull TextView tvCompound,
                                         @NonNull RxTextView tvDelete, @NonNull TextView tvFat,
                                         @NonNull TextView tvFormula, @NonNull TextView tvName,
                                         @NonNull TextView tvProtein, @NonNull View vLine) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivUrl = ivUrl;
        this.layStatistics = layStatistics;
        this.swipeLayout = swipeLayout;
        this.tvCompound = tvCompound;
        this.tvDelete = tvDelete;
        this.tvFat = tvFat;
        this.tvFormula = tvFormula;
        this.tvName = tvName;
        this.tvProtein = tvProtein;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RxSwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDietMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDietMenuContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false makes the inflater return the RxSwipeLayout root rather than the parent, while
        // still giving it the parent's layout params.
        View root = inflater.inflate(R.layout.layout_diet_menu_content, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDietMenuContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving the block with break keeps the id of the first
        // missing view. The order is cardView, ivUrl, layStatistics, tvCompound, tvDelete, tvFat,
        // tvFormula, tvName, tvProtein, vLine. If tvFat and vLine are both missing, only tvFat is
        // reported.
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivUrl;
            // Each typed lookup also casts. A view with the right id but a different class throws
            // ClassCastException rather than reaching the missing-view path.
            ImageView ivUrl = rootView.findViewById(id);
            if (ivUrl == null) {
                break missingId;
            }

            id = R.id.layStatistics;
            LinearLayout layStatistics = rootView.findViewById(id);
            if (layStatistics == null) {
                break missingId;
            }

            // No lookup here, so id is left unchanged. This cast throws ClassCastException if the
            // root is not an RxSwipeLayout, before the remaining children are searched.
            RxSwipeLayout swipeLayout = (RxSwipeLayout) rootView;

            id = R.id.tvCompound;
            TextView tvCompound = rootView.findViewById(id);
            if (tvCompound == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            // A plain TextView under this id would fail the cast to RxTextView here.
            RxTextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvFat;
            TextView tvFat = rootView.findViewById(id);
            if (tvFat == null) {
                break missingId;
            }

            id = R.id.tvFormula;
            TextView tvFormula = rootView.findViewById(id);
            if (tvFormula == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvProtein;
            TextView tvProtein = rootView.findViewById(id);
            if (tvProtein == null) {
                break missingId;
            }

            id = R.id.vLine;
            // Accepted as any View, so only its presence is checked, not its class.
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Passes rootView and swipeLayout as the same reference. The remaining arguments
            // follow the constructor order.
            return new LayoutDietMenuContentBinding((RxSwipeLayout) rootView, cardView, ivUrl,
                    layStatistics, swipeLayout, tvCompound, tvDelete, tvFat, tvFormula, tvName,
                    tvProtein, vLine);
        }
        // The failing id is turned into its resource name, for example "…:id/tvFat" when the fat
        // label is absent, and that name becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
