/*
 * Holds direct references to the views of the activity_action_share layout so callers reach them
 * without repeated lookups. Either inflate overload builds that layout and passes its root to
 * bind. bind finds twenty views by id beneath the root, stops at the first absent one, and
 * otherwise hands them all to the private constructor. The constructor only stores what it is
 * given, so each public field is set once and is non-null by the time any caller sees the object.
 * The root must be a LinearLayout, because bind casts it before construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityActionShareBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inside this class, a bare NestedScrollView used in an expression means this field, not the
   * widget class, because Java prefers a variable when a name could be either; qualify the class
   * name if its static members are ever needed here.
   */
  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final CardView cardViewNote;

  @NonNull
  public final ImageView ivHeadUrl;

  @NonNull
  public final ImageView ivPositiveBody;

  @NonNull
  public final ImageView ivPositiveBodyBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivReverseBody;

  @NonNull
  public final ImageView ivReverseBodyBg;

  @NonNull
  public final LinearLayout layFriend;

  @NonNull
  public final LinearLayout layFriendCircle;

  @NonNull
  public final LinearLayout layPhotoAlbum;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTrainDate;

  @NonNull
  public final TextView tvTrainDay;

  @NonNull
  public final TextView tvTrainTimes;

  @NonNull
  public final TextView tvTrainWeight;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private so that instances come only through bind, after every argument has been found; the
   * views are stored by reference, so changes made through these fields act on the inflated views
   * themselves.
   */
  private ActivityActionShareBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView NestedScrollView, @NonNull CardView cardViewNote,
      @NonNull ImageView ivHeadUrl, @NonNull ImageView ivPositiveBody,
      @NonNull ImageView ivPositiveBodyBg, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivReverseBody, @NonNull ImageView ivReverseBodyBg,
      @NonNull LinearLayout layFriend, @NonNull LinearLayout layFriendCircle,
      @NonNull LinearLayout layPhotoAlbum, @NonNull RecyclerView rcv, @NonNull TextView tvBack,
      @NonNull TextView tvDailyTitle, @NonNull TextView tvNote, @NonNull TextView tvTrainDate,
      @NonNull TextView tvTrainDay, @NonNull TextView tvTrainTimes, @NonNull TextView tvTrainWeight,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.NestedScrollView = NestedScrollView;
    this.cardViewNote = cardViewNote;
    this.ivHeadUrl = ivHeadUrl;
    this.ivPositiveBody = ivPositiveBody;
    this.ivPositiveBodyBg = ivPositiveBodyBg;
    this.ivQrCode = ivQrCode;
    this.ivReverseBody = ivReverseBody;
    this.ivReverseBodyBg = ivReverseBodyBg;
    this.layFriend = layFriend;
    this.layFriendCircle = layFriendCircle;
    this.layPhotoAlbum = layPhotoAlbum;
    this.rcv = rcv;
    this.tvBack = tvBack;
    this.tvDailyTitle = tvDailyTitle;
    this.tvNote = tvNote;
    this.tvTrainDate = tvTrainDate;
    this.tvTrainDay = tvTrainDay;
    this.tvTrainTimes = tvTrainTimes;
    this.tvTrainWeight = tvTrainWeight;
    this.tvUserNickname = tvUserNickname;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving the attach to the addView call below, so the inflater returns the layout root that
    // bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_action_share, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.NestedScrollView;
      // findViewById searches rootView and all its descendants; its generic result is cast at this
      // assignment, so a view with this id but a different class throws ClassCastException instead
      // of yielding null.
      NestedScrollView NestedScrollView = rootView.findViewById(id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.cardViewNote;
      CardView cardViewNote = rootView.findViewById(id);
      if (cardViewNote == null) {
        break missingId;
      }

      id = R.id.ivHeadUrl;
      ImageView ivHeadUrl = rootView.findViewById(id);
      if (ivHeadUrl == null) {
        break missingId;
      }

      id = R.id.ivPositiveBody;
      ImageView ivPositiveBody = rootView.findViewById(id);
      if (ivPositiveBody == null) {
        break missingId;
      }

      id = R.id.ivPositiveBodyBg;
      ImageView ivPositiveBodyBg = rootView.findViewById(id);
      if (ivPositiveBodyBg == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivReverseBody;
      ImageView ivReverseBody = rootView.findViewById(id);
      if (ivReverseBody == null) {
        break missingId;
      }

      id = R.id.ivReverseBodyBg;
      ImageView ivReverseBodyBg = rootView.findViewById(id);
      if (ivReverseBodyBg == null) {
        break missingId;
      }

      id = R.id.layFriend;
      LinearLayout layFriend = rootView.findViewById(id);
      if (layFriend == null) {
        break missingId;
      }

      id = R.id.layFriendCircle;
      LinearLayout layFriendCircle = rootView.findViewById(id);
      if (layFriendCircle == null) {
        break missingId;
      }

      id = R.id.layPhotoAlbum;
      LinearLayout layPhotoAlbum = rootView.findViewById(id);
      if (layPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDailyTitle;
      TextView tvDailyTitle = rootView.findViewById(id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTrainDate;
      TextView tvTrainDate = rootView.findViewById(id);
      if (tvTrainDate == null) {
        break missingId;
      }

      id = R.id.tvTrainDay;
      TextView tvTrainDay = rootView.findViewById(id);
      if (tvTrainDay == null) {
        break missingId;
      }

      id = R.id.tvTrainTimes;
      TextView tvTrainTimes = rootView.findViewById(id);
      if (tvTrainTimes == null) {
        break missingId;
      }

      id = R.id.tvTrainWeight;
      TextView tvTrainWeight = rootView.findViewById(id);
      if (tvTrainWeight == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityActionShareBinding((LinearLayout) rootView, NestedScrollView,
          cardViewNote, ivHeadUrl, ivPositiveBody, ivPositiveBodyBg, ivQrCode, ivReverseBody,
          ivReverseBodyBg, layFriend, layFriendCircle, layPhotoAlbum, rcv, tvBack, tvDailyTitle,
          tvNote, tvTrainDate, tvTrainDay, tvTrainTimes, tvTrainWeight, tvUserNickname);
    }
    // Only the first absent view in lookup order is reported: if both tvNote and tvTrainDate were
    // missing, id holds R.id.tvNote and the message ends with a name such as
    // com.synenix.sys:id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
