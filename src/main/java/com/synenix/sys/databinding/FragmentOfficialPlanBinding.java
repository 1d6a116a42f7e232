/*
 * Binds the fragment_official_plan layout: a LinearLayout root with a HorizontalScrollView and a
 * ViewPager beneath it. The inflate overloads build the tree and hand it to bind, which resolves
 * both views in order and throws on the first one missing, so a returned binding always has both
 * fields set.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.synenix.sys.R;

public final class FragmentOfficialPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after both lookups succeed; stores the references without checks.
   */
  private FragmentOfficialPlanBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches; parent only lends LayoutParams, and addView attaches when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentOfficialPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_official_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If scrollView is missing, the break fires with id equal to R.id.scrollView and viewPager is
    // never searched; if only viewPager is missing, id is R.id.viewPager.
    missingId: {
      id = R.id.scrollView;
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout or this throws
      // ClassCastException.
      return new FragmentOfficialPlanBinding((LinearLayout) rootView, scrollView, viewPager);
    }
    // Resolves whichever of the two ids failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
