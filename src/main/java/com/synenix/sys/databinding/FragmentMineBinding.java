/*
 * Holds typed references into one inflated fragment_mine layout, whose root is a NestedScrollView,
 * plus twenty-five views found beneath it: two ImageViews, nine LinearLayouts, one RelativeLayout
 * and thirteen TextViews. The two inflate overloads create the tree and delegate to bind. bind
 * resolves the views in a fixed order, then calls the private constructor, which only stores them.
 * Because bind throws on the first view it cannot find, a caller gets either an object whose
 * fields are all non-null or an exception, never a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The NestedScrollView root, private and reachable only via getRoot; it is the same object
   * passed to bind, cast rather than looked up.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and assigned once by the constructor to the view bind found
   * under the id of the same name.
   */
  @NonNull
  public final ImageView ivHeadUrl;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final LinearLayout layBodyData;

  @NonNull
  public final LinearLayout layCoachZone;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layExerciseSetting;

  @NonNull
  public final LinearLayout layMemberDetails;

  @NonNull
  public final LinearLayout layMyCourse;

  @NonNull
  public final LinearLayout layMyOrder;

  @NonNull
  public final LinearLayout layMyWallet;

  @NonNull
  public final LinearLayout layOfficial;

  /**
   * The only RelativeLayout here; bind casts its lookup to RelativeLayout, so the view carrying
   * this id must be one.
   */
  @NonNull
  public final RelativeLayout layUserInfo;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvIsCoach;

  @NonNull
  public final TextView tvMemberGrade;

  @NonNull
  public final TextView tvMemberTip;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvSportDayNum;

  @NonNull
  public final TextView tvSportMinNum;

  @NonNull
  public final TextView tvUserID;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvkCalNum;

  /**
   * Assigns the root and the twenty-five resolved views without checks of its own. Its parameter
   * order matches the order in which bind resolves them, so a new view has to be added to bind's
   * lookups, this parameter list and the return call together.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivHeadUrl,
      @NonNull ImageView ivUserGender, @NonNull LinearLayout layBodyData,
      @NonNull LinearLayout layCoachZone, @NonNull LinearLayout layContent,
      @NonNull LinearLayout layExerciseSetting, @NonNull LinearLayout layMemberDetails,
      @NonNull LinearLayout layMyCourse, @NonNull LinearLayout layMyOrder,
      @NonNull LinearLayout layMyWallet, @NonNull LinearLayout layOfficial,
      @NonNull RelativeLayout layUserInfo, @NonNull TextView tvEdit, @NonNull TextView tvFansNum,
      @NonNull TextView tvFocusNum, @NonNull TextView tvIsCoach, @NonNull TextView tvMemberGrade,
      @NonNull TextView tvMemberTip, @NonNull TextView tvPraiseNum, @NonNull TextView tvSportDayNum,
      @NonNull TextView tvSportMinNum, @NonNull TextView tvUserID,
      @NonNull TextView tvUserNickname, @NonNull TextView tvView, @NonNull TextView tvkCalNum) {
    this.rootView = rootView;
    this.ivHeadUrl = ivHeadUrl;
    this.ivUserGender = ivUserGender;
    this.layBodyData = layBodyData;
    this.layCoachZone = layCoachZone;
    this.layContent = layContent;
    this.layExerciseSetting = layExerciseSetting;
    this.layMemberDetails = layMemberDetails;
    this.layMyCourse = layMyCourse;
    this.layMyOrder = layMyOrder;
    this.layMyWallet = layMyWallet;
    this.layOfficial = layOfficial;
    this.layUserInfo = layUserInfo;
    this.tvEdit = tvEdit;
    this.tvFansNum = tvFansNum;
    this.tvFocusNum = tvFocusNum;
    this.tvIsCoach = tvIsCoach;
    this.tvMemberGrade = tvMemberGrade;
    this.tvMemberTip = tvMemberTip;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSportDayNum = tvSportDayNum;
    this.tvSportMinNum = tvSportMinNum;
    this.tvUserID = tvUserID;
    this.tvUserNickname = tvUserNickname;
    this.tvView = tvView;
    this.tvkCalNum = tvkCalNum;
  }

  /**
   * Returns the root typed as NestedScrollView, narrowing the View declared by ViewBinding.getRoot
   * so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no LayoutParams from the layout's layout_ attributes and
   * stays detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only provides LayoutParams during inflation, because LayoutInflater
   * is always passed false; the optional attach happens afterwards through addView. With
   * attachToParent true and parent null, addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view surfaces as an exception even though the root
    // is already in parent.
    return bind(root);
  }

  /**
   * Works on any root view, not only one from inflate, but rootView must be a NestedScrollView or
   * the cast in the return statement throws ClassCastException. Each lookup result is cast to its
   * field's class, so a view with the expected id but another class also throws.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id just tried;
    // the return inside is reached only when all twenty-five lookups succeed. Checking stops at
    // the first miss, so a layout missing several ids reports only the earliest. For example, with
    // ivHeadUrl, ivUserGender and layBodyData present but layCoachZone absent, the fourth lookup
    // breaks with id equal to R.id.layCoachZone.
    missingId: {
      id = R.id.ivHeadUrl;
      ImageView ivHeadUrl = (ImageView) rootView.findViewById(id);
      if (ivHeadUrl == null) {
        break missingId;
      }

      id = R.id.ivUserGender;
      ImageView ivUserGender = (ImageView) rootView.findViewById(id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.layBodyData;
      LinearLayout layBodyData = (LinearLayout) rootView.findViewById(id);
      if (layBodyData == null) {
        break missingId;
      }

      id = R.id.layCoachZone;
      LinearLayout layCoachZone = (LinearLayout) rootView.findViewById(id);
      if (layCoachZone == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = (LinearLayout) rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layExerciseSetting;
      LinearLayout layExerciseSetting = (LinearLayout) rootView.findViewById(id);
      if (layExerciseSetting == null) {
        break missingId;
      }

      id = R.id.layMemberDetails;
      LinearLayout layMemberDetails = (LinearLayout) rootView.findViewById(id);
      if (layMemberDetails == null) {
        break missingId;
      }

      id = R.id.layMyCourse;
      LinearLayout layMyCourse = (LinearLayout) rootView.findViewById(id);
      if (layMyCourse == null) {
        break missingId;
      }

      id = R.id.layMyOrder;
      LinearLayout layMyOrder = (LinearLayout) rootView.findViewById(id);
      if (layMyOrder == null) {
        break missingId;
      }

      id = R.id.layMyWallet;
      LinearLayout layMyWallet = (LinearLayout) rootView.findViewById(id);
      if (layMyWallet == null) {
        break missingId;
      }

      id = R.id.layOfficial;
      LinearLayout layOfficial = (LinearLayout) rootView.findViewById(id);
      if (layOfficial == null) {
        break missingId;
      }

      id = R.id.layUserInfo;
      RelativeLayout layUserInfo = (RelativeLayout) rootView.findViewById(id);
      if (layUserInfo == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      TextView tvFansNum = (TextView) rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvFocusNum;
      TextView tvFocusNum = (TextView) rootView.findViewById(id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tvIsCoach;
      TextView tvIsCoach = (TextView) rootView.findViewById(id);
      if (tvIsCoach == null) {
        break missingId;
      }

      id = R.id.tvMemberGrade;
      TextView tvMemberGrade = (TextView) rootView.findViewById(id);
      if (tvMemberGrade == null) {
        break missingId;
      }

      id = R.id.tvMemberTip;
      TextView tvMemberTip = (TextView) rootView.findViewById(id);
      if (tvMemberTip == null) {
        break missingId;
      }

      id = R.id.tvPraiseNum;
      TextView tvPraiseNum = (TextView) rootView.findViewById(id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tvSportDayNum;
      TextView tvSportDayNum = (TextView) rootView.findViewById(id);
      if (tvSportDayNum == null) {
        break missingId;
      }

      id = R.id.tvSportMinNum;
      TextView tvSportMinNum = (TextView) rootView.findViewById(id);
      if (tvSportMinNum == null) {
        break missingId;
      }

      id = R.id.tvUserID;
      TextView tvUserID = (TextView) rootView.findViewById(id);
      if (tvUserID == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = (TextView) rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = (TextView) rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tvkCalNum;
      TextView tvkCalNum = (TextView) rootView.findViewById(id);
      if (tvkCalNum == null) {
        break missingId;
      }

      // Reached only after all twenty-five checks pass; the root is cast directly because it is
      // never looked up by id.
      return new FragmentMineBinding((NestedScrollView) rootView, ivHeadUrl, ivUserGender,
          layBodyData, layCoachZone, layContent, layExerciseSetting, layMemberDetails, layMyCourse,
          layMyOrder, layMyWallet, layOfficial, layUserInfo, tvEdit, tvFansNum, tvFocusNum,
          tvIsCoach, tvMemberGrade, tvMemberTip, tvPraiseNum, tvSportDayNum, tvSportMinNum,
          tvUserID, tvUserNickname, tvView, tvkCalNum);
    }
    // Turns the failing numeric id into its resource name, of the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets bind keep its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
