/*
 * Holds typed references into one inflated fragment_home layout: the LinearLayout root plus
 * twenty-one views beneath it, so callers use fields instead of repeating findViewById. Both
 * inflate overloads build the view tree and pass it to bind, and bind is the only caller of the
 * private constructor, so every instance comes from a successful bind. bind looks the views up one
 * at a time in a fixed order and either returns a fully populated binding or throws, so every
 * public field is non-null once an object exists. A tree inflated elsewhere can also be passed
 * straight to bind.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxSwipeLayout;
import com.app.view.wave.WaveView;
import com.synenix.sys.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once by the constructor, and holds the view bind found under
   * the id of the same name beneath the root.
   */
  @NonNull
  public final RxButton btnSeeMore;

  @NonNull
  public final RxButton btnShare;

  @NonNull
  public final CardView cardViewAction;

  @NonNull
  public final LinearLayout layAddFolder;

  @NonNull
  public final RelativeLayout layCycleCenter;

  @NonNull
  public final RelativeLayout layDiet;

  @NonNull
  public final RelativeLayout layOfficialPlan;

  @NonNull
  public final RelativeLayout layPersonalTemplate;

  @NonNull
  public final LinearLayout layTabType;

  @NonNull
  public final RxSwipeLayout swipeLayout;

  @NonNull
  public final TextView tvActionCount;

  /**
   * Declared and cast as RxButton, so the view with this id must be an RxButton or bind fails on
   * the cast.
   */
  @NonNull
  public final RxButton tvDelete;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvOfficialPlan;

  @NonNull
  public final TextView tvPersonalTemplate;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvTrainTimes;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast; the same
   * holds for vPersonalTemplate.
   */
  @NonNull
  public final View vOfficialPlan;

  @NonNull
  public final View vPersonalTemplate;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WaveView waveLoadingView;

  /**
   * Stores the references bind resolved and checks nothing itself; the non-null promise on every
   * field depends on bind's null tests running first.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnSeeMore,
      @NonNull RxButton btnShare, @NonNull CardView cardViewAction,
      @NonNull LinearLayout layAddFolder, @NonNull RelativeLayout layCycleCenter,
      @NonNull RelativeLayout layDiet, @NonNull RelativeLayout layOfficialPlan,
      @NonNull RelativeLayout layPersonalTemplate, @NonNull LinearLayout layTabType,
      @NonNull RxSwipeLayout swipeLayout, @NonNull TextView tvActionCount,
      @NonNull RxButton tvDelete, @NonNull TextView tvGroupCount, @NonNull TextView tvOfficialPlan,
      @NonNull TextView tvPersonalTemplate, @NonNull TextView tvPlanName,
      @NonNull TextView tvTrainTimes, @NonNull View vOfficialPlan, @NonNull View vPersonalTemplate,
      @NonNull ViewPager viewPager, @NonNull WaveView waveLoadingView) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.btnShare = btnShare;
    this.cardViewAction = cardViewAction;
    this.layAddFolder = layAddFolder;
    this.layCycleCenter = layCycleCenter;
    this.layDiet = layDiet;
    this.layOfficialPlan = layOfficialPlan;
    this.layPersonalTemplate = layPersonalTemplate;
    this.layTabType = layTabType;
    this.swipeLayout = swipeLayout;
    this.tvActionCount = tvActionCount;
    this.tvDelete = tvDelete;
    this.tvGroupCount = tvGroupCount;
    this.tvOfficialPlan = tvOfficialPlan;
    this.tvPersonalTemplate = tvPersonalTemplate;
    this.tvPlanName = tvPlanName;
    this.tvTrainTimes = tvTrainTimes;
    this.vOfficialPlan = vOfficialPlan;
    this.vPersonalTemplate = vPersonalTemplate;
    this.viewPager = viewPager;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root produce no LayoutParams
   * and the returned root is detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only supplies LayoutParams for the
   * root; attaching is a separate addView step. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_home: the final cast throws ClassCastException if it is
   * not a LinearLayout. Each findViewById result is cast to its field type, so a view with the
   * right id but a different class fails the same way. findViewById searches rootView and its
   * descendants.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the lines after it, where id still holds
    // the id that failed; only passing every check reaches the return inside. Lookups stop at the
    // first miss, so one id is reported. For example, if btnSeeMore through layCycleCenter are
    // found but layDiet is not, the sixth lookup breaks with id equal to R.id.layDiet and the
    // message names layDiet.
    missingId: {
      id = R.id.btnSeeMore;
      RxButton btnSeeMore = (RxButton) rootView.findViewById(id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RxButton btnShare = (RxButton) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardViewAction;
      CardView cardViewAction = (CardView) rootView.findViewById(id);
      if (cardViewAction == null) {
        break missingId;
      }

      id = R.id.layAddFolder;
      LinearLayout layAddFolder = (LinearLayout) rootView.findViewById(id);
      if (layAddFolder == null) {
        break missingId;
      }

      id = R.id.layCycleCenter;
      RelativeLayout layCycleCenter = (RelativeLayout) rootView.findViewById(id);
      if (layCycleCenter == null) {
        break missingId;
      }

      id = R.id.layDiet;
      RelativeLayout layDiet = (RelativeLayout) rootView.findViewById(id);
      if (layDiet == null) {
        break missingId;
      }

      id = R.id.layOfficialPlan;
      RelativeLayout layOfficialPlan = (RelativeLayout) rootView.findViewById(id);
      if (layOfficialPlan == null) {
        break missingId;
      }

      id = R.id.layPersonalTemplate;
      RelativeLayout layPersonalTemplate = (RelativeLayout) rootView.findViewById(id);
      if (layPersonalTemplate == null) {
        break missingId;
      }

      id = R.id.layTabType;
      LinearLayout layTabType = (LinearLayout) rootView.findViewById(id);
      if (layTabType == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      RxSwipeLayout swipeLayout = (RxSwipeLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvActionCount;
      TextView tvActionCount = (TextView) rootView.findViewById(id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      RxButton tvDelete = (RxButton) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvGroupCount;
      TextView tvGroupCount = (TextView) rootView.findViewById(id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tvOfficialPlan;
      TextView tvOfficialPlan = (TextView) rootView.findViewById(id);
      if (tvOfficialPlan == null) {
        break missingId;
      }

      id = R.id.tvPersonalTemplate;
      TextView tvPersonalTemplate = (TextView) rootView.findViewById(id);
      if (tvPersonalTemplate == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = (TextView) rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvTrainTimes;
      TextView tvTrainTimes = (TextView) rootView.findViewById(id);
      if (tvTrainTimes == null) {
        break missingId;
      }

      id = R.id.vOfficialPlan;
      // No cast is needed because the field is a plain View.
      View vOfficialPlan = rootView.findViewById(id);
      if (vOfficialPlan == null) {
        break missingId;
      }

      id = R.id.vPersonalTemplate;
      View vPersonalTemplate = rootView.findViewById(id);
      if (vPersonalTemplate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaveView waveLoadingView = (WaveView) rootView.findViewById(id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root is cast, not looked
      // up.
      return new FragmentHomeBinding((LinearLayout) rootView, btnSeeMore, btnShare, cardViewAction,
          layAddFolder, layCycleCenter, layDiet, layOfficialPlan, layPersonalTemplate, layTabType,
          swipeLayout, tvActionCount, tvDelete, tvGroupCount, tvOfficialPlan, tvPersonalTemplate,
          tvPlanName, tvTrainTimes, vOfficialPlan, vPersonalTemplate, viewPager, waveLoadingView);
    }
    // Converts the numeric id into its full resource name of the form package:type/entry so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
