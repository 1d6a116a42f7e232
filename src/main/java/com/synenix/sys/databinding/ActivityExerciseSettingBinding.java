/*
 * Connects the activity_exercise_setting layout to typed view references. inflate builds the view
 * tree from that layout resource and hands its root to bind. bind looks up fourteen child views by
 * ID and passes them, with the root, to the private constructor, which keeps them in final fields.
 * Callers then read the fields directly instead of calling findViewById again. A binding is only
 * created when every looked-up view is present, and the first absent ID ends bind with a
 * NullPointerException that names that resource.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityExerciseSettingBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot. getRoot narrows the return type to
   * NestedScrollView, so callers get the scroll container without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RxButton btnLoginOut;

  @NonNull
  public final LinearLayout layAbout;

  @NonNull
  public final LinearLayout layCleanCache;

  @NonNull
  public final LinearLayout layModifyPhone;

  @NonNull
  public final RadioGroup layVolume;

  @NonNull
  public final LinearLayout layWeChat;

  @NonNull
  public final RadioButton rabLoud;

  @NonNull
  public final RadioButton rabMedium;

  @NonNull
  public final RadioButton rabMute;

  @NonNull
  public final SwitchCompat switchAutoOpenNextAction;

  @NonNull
  public final SwitchCompat switchAutoPopUpTimer;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree.
   */
  private ActivityExerciseSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull RxButton btnLoginOut, @NonNull LinearLayout layAbout,
      @NonNull LinearLayout layCleanCache, @NonNull LinearLayout layModifyPhone,
      @NonNull RadioGroup layVolume, @NonNull LinearLayout layWeChat,
      @NonNull RadioButton rabLoud, @NonNull RadioButton rabMedium, @NonNull RadioButton rabMute,
      @NonNull SwitchCompat switchAutoOpenNextAction, @NonNull SwitchCompat switchAutoPopUpTimer,
      @NonNull TextView tvCacheSize, @NonNull TextView tvPhone, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.layAbout = layAbout;
    this.layCleanCache = layCleanCache;
    this.layModifyPhone = layModifyPhone;
    this.layVolume = layVolume;
    this.layWeChat = layWeChat;
    this.rabLoud = rabLoud;
    this.rabMedium = rabMedium;
    this.rabMute = rabMute;
    this.switchAutoOpenNextAction = switchAutoOpenNextAction;
    this.switchAutoPopUpTimer = switchAutoPopUpTimer;
    this.tvCacheSize = tvCacheSize;
    this.tvPhone = tvPhone;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. With true, the inflater would return
    // the parent instead, and bind would then search and cast the wrong view. The parent is still
    // passed so the root gets layout parameters from it.
    View root = inflater.inflate(R.layout.activity_exercise_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere, as long as it is a NestedScrollView that
   * contains every required ID.
   */
  @NonNull
  public static ActivityExerciseSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup first stores its ID, then breaks out of this block if the view is absent.
    // Lookups run in field order, so when several IDs are missing only the first is reported;
    // btnLoginOut would be reported before tvWeChat.
    missingId: {
      id = R.id.btnLoginOut;
      RxButton btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.layAbout;
      LinearLayout layAbout = rootView.findViewById(id);
      if (layAbout == null) {
        break missingId;
      }

      id = R.id.layCleanCache;
      LinearLayout layCleanCache = rootView.findViewById(id);
      if (layCleanCache == null) {
        break missingId;
      }

      id = R.id.layModifyPhone;
      LinearLayout layModifyPhone = rootView.findViewById(id);
      if (layModifyPhone == null) {
        break missingId;
      }

      id = R.id.layVolume;
      RadioGroup layVolume = rootView.findViewById(id);
      if (layVolume == null) {
        break missingId;
      }

      id = R.id.layWeChat;
      LinearLayout layWeChat = rootView.findViewById(id);
      if (layWeChat == null) {
        break missingId;
      }

      id = R.id.rabLoud;
      RadioButton rabLoud = rootView.findViewById(id);
      if (rabLoud == null) {
        break missingId;
      }

      id = R.id.rabMedium;
      RadioButton rabMedium = rootView.findViewById(id);
      if (rabMedium == null) {
        break missingId;
      }

      id = R.id.rabMute;
      RadioButton rabMute = rootView.findViewById(id);
      if (rabMute == null) {
        break missingId;
      }

      id = R.id.switchAutoOpenNextAction;
      SwitchCompat switchAutoOpenNextAction = rootView.findViewById(id);
      if (switchAutoOpenNextAction == null) {
        break missingId;
      }

      id = R.id.switchAutoPopUpTimer;
      SwitchCompat switchAutoPopUpTimer = rootView.findViewById(id);
      if (switchAutoPopUpTimer == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a NestedScrollView.
      return new ActivityExerciseSettingBinding((NestedScrollView) rootView, btnLoginOut, layAbout,
          layCleanCache, layModifyPhone, layVolume, layWeChat, rabLoud, rabMedium, rabMute,
          switchAutoOpenNextAction, switchAutoPopUpTimer, tvCacheSize, tvPhone, tvWeChat);
    }
    // getResourceName turns the numeric ID back into its resource name, such as one ending in
    // id/btnLoginOut, so the message shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
