/*
 * Builds the member details screen from R.layout.activity_member_details and holds its thirteen
 * child views in public final fields, so callers do not need their own findViewById calls. Both
 * inflate methods end in bind. bind finds each view under a NestedScrollView root and either
 * returns a fully filled binding or throws. Because the constructor is private and only bind calls
 * it, no instance can hold a null view.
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

import com.synenix.sys.R;

public final class ActivityMemberDetailsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts whatever root it is given to that type, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivHeadUrl;

  @NonNull
  public final FrameLayout layMemberInfo;

  @NonNull
  public final LinearLayout layMonthPLUS;

  @NonNull
  public final LinearLayout layOpenScience;

  @NonNull
  public final LinearLayout layPermanentPLUS;

  @NonNull
  public final LinearLayout layPriceDescribe;

  @NonNull
  public final LinearLayout layYearPLUS;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExclusivePractice;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvOpenPractice;

  @NonNull
  public final TextView tvPurchaseNotes;

  @NonNull
  public final TextView tvUserNickname;

  private ActivityMemberDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivHeadUrl, @NonNull FrameLayout layMemberInfo,
      @NonNull LinearLayout layMonthPLUS, @NonNull LinearLayout layOpenScience,
      @NonNull LinearLayout layPermanentPLUS, @NonNull LinearLayout layPriceDescribe,
      @NonNull LinearLayout layYearPLUS, @NonNull TextView tvEndDate,
      @NonNull TextView tvExclusivePractice, @NonNull TextView tvGrade,
      @NonNull TextView tvOpenPractice, @NonNull TextView tvPurchaseNotes,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.ivHeadUrl = ivHeadUrl;
    this.layMemberInfo = layMemberInfo;
    this.layMonthPLUS = layMonthPLUS;
    this.layOpenScience = layOpenScience;
    this.layPermanentPLUS = layPermanentPLUS;
    this.layPriceDescribe = layPriceDescribe;
    this.layYearPLUS = layYearPLUS;
    this.tvEndDate = tvEndDate;
    this.tvExclusivePractice = tvExclusivePractice;
    this.tvGrade = tvGrade;
    this.tvOpenPractice = tvOpenPractice;
    this.tvPurchaseNotes = tvPurchaseNotes;
    this.tvUserNickname = tvUserNickname;
  }

  /**
   * Returns the same root on every call: the view that inflate built, or the one a caller passed
   * to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root gets no layout params
   * from one.
   */
  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root itself rather than the
    // parent. The parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_member_details, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first view
    // not found. Lookups run in a fixed order: if tvEndDate and tvGrade were both absent,
    // tvEndDate is reported because it is checked first.
    missingId: {
      id = R.id.ivHeadUrl;
      ImageView ivHeadUrl = rootView.findViewById(id);
      if (ivHeadUrl == null) {
        break missingId;
      }

      id = R.id.layMemberInfo;
      FrameLayout layMemberInfo = rootView.findViewById(id);
      if (layMemberInfo == null) {
        break missingId;
      }

      id = R.id.layMonthPLUS;
      LinearLayout layMonthPLUS = rootView.findViewById(id);
      if (layMonthPLUS == null) {
        break missingId;
      }

      id = R.id.layOpenScience;
      LinearLayout layOpenScience = rootView.findViewById(id);
      if (layOpenScience == null) {
        break missingId;
      }

      id = R.id.layPermanentPLUS;
      LinearLayout layPermanentPLUS = rootView.findViewById(id);
      if (layPermanentPLUS == null) {
        break missingId;
      }

      id = R.id.layPriceDescribe;
      LinearLayout layPriceDescribe = rootView.findViewById(id);
      if (layPriceDescribe == null) {
        break missingId;
      }

      id = R.id.layYearPLUS;
      LinearLayout layYearPLUS = rootView.findViewById(id);
      if (layYearPLUS == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvExclusivePractice;
      TextView tvExclusivePractice = rootView.findViewById(id);
      if (tvExclusivePractice == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvOpenPractice;
      TextView tvOpenPractice = rootView.findViewById(id);
      if (tvOpenPractice == null) {
        break missingId;
      }

      id = R.id.tvPurchaseNotes;
      TextView tvPurchaseNotes = rootView.findViewById(id);
      if (tvPurchaseNotes == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a NestedScrollView, even if all
      // thirteen children were found.
      return new ActivityMemberDetailsBinding((NestedScrollView) rootView, ivHeadUrl, layMemberInfo,
          layMonthPLUS, layOpenScience, layPermanentPLUS, layPriceDescribe, layYearPLUS, tvEndDate,
          tvExclusivePractice, tvGrade, tvOpenPractice, tvPurchaseNotes, tvUserNickname);
    }
    // Reached only through a break. getResourceName turns the int ID into a full name of the form
    // package:id/entry, for example "com.synenix.sys:id/tvGrade", and the exception message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
