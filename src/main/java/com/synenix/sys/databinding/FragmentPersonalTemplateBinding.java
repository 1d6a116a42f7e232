/*
 * Wraps the fragment_personal_template layout so callers reach its LinearLayout root and six child
 * views through final fields instead of repeated lookups. Either inflate call builds the view tree
 * and hands it to bind. bind finds each child by ID and constructs the binding only when all six
 * are present. getRoot gives back that root for the caller to place on screen.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class FragmentPersonalTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final TextView ivTemplate;

  @NonNull
  public final CardView layNewTemplate;

  @NonNull
  public final RelativeLayout layTemplate;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Only bind calls this constructor, and it does so after every lookup succeeded, so none of the
   * public fields is ever null.
   */
  private FragmentPersonalTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFunction, @NonNull ImageView ivSpread, @NonNull TextView ivTemplate,
      @NonNull CardView layNewTemplate, @NonNull RelativeLayout layTemplate,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.ivSpread = ivSpread;
    this.ivTemplate = ivTemplate;
    this.layNewTemplate = layNewTemplate;
    this.layTemplate = layTemplate;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams for the root from, so the
    // root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's LayoutParams. Attaching is
    // left to the check below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the constructor call, with id still holding
    // the ID just tried. For example, if layTemplate is absent, id is R.id.layTemplate when the
    // exception below is built.
    missingId: {
      id = R.id.ivFunction;
      ImageView ivFunction = rootView.findViewById(id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.ivSpread;
      ImageView ivSpread = rootView.findViewById(id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.ivTemplate;
      TextView ivTemplate = rootView.findViewById(id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.layNewTemplate;
      CardView layNewTemplate = rootView.findViewById(id);
      if (layNewTemplate == null) {
        break missingId;
      }

      id = R.id.layTemplate;
      RelativeLayout layTemplate = rootView.findViewById(id);
      if (layTemplate == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentPersonalTemplateBinding((LinearLayout) rootView, ivFunction, ivSpread,
          ivTemplate, layNewTemplate, layTemplate, rcv);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
