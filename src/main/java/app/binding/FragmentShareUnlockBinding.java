/*
 * Inflates the fragment_share_unlock layout and holds its LinearLayout root plus eight child
 * views: a cover image, a close row, a share RecyclerView and five TextViews. Both inflate
 * overloads end in bind, which requires fifteen child IDs in a fixed order and throws on the first
 * absent one. Seven of them are checked but not kept: ct_lock, ct_unlock_type, tv_row_title,
 * tv_seat_title and the three tv_tip views. Code that needs those must look them up itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class FragmentShareUnlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView rlvShare;

  @NonNull
  public final TextView tvFilmName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRowName;

  @NonNull
  public final TextView tvSeatName;

  @NonNull
  public final TextView tvTheaterInformation;

  /**
   * bind calls this with the views it found; the constructor does no checks of its own.
   */
  public FragmentShareUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull LinearLayout llClose, @NonNull RecyclerView rlvShare, @NonNull TextView tvFilmName,
      @NonNull TextView tvNum, @NonNull TextView tvRowName, @NonNull TextView tvSeatName,
      @NonNull TextView tvTheaterInformation) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llClose = llClose;
    this.rlvShare = rlvShare;
    this.tvFilmName = tvFilmName;
    this.tvNum = tvNum;
    this.tvRowName = tvRowName;
    this.tvSeatName = tvSeatName;
    this.tvTheaterInformation = tvTheaterInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a given parent still shapes the
    // root's LayoutParams. The addView call below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_share_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareUnlockBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is set before every lookup, so a break leaves it at the failing ID; if only tv_tip3 were
    // missing, all fourteen earlier checks would pass and the exception would name R.id.tv_tip3.
    missingId: {
      id = R.id.ct_lock;
      // The two ConstraintLayouts are looked up only to confirm they exist; their references go
      // out of scope once this block ends.
      ConstraintLayout ctLock = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (ctLock == null) {
        break missingId;
      }

      id = R.id.ct_unlock_type;
      ConstraintLayout ctUnlockType =
          (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (ctUnlockType == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rlv_share;
      RecyclerView rlvShare = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (rlvShare == null) {
        break missingId;
      }

      id = R.id.tv_film_name;
      TextView tvFilmName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvFilmName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_row_name;
      TextView tvRowName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvRowName == null) {
        break missingId;
      }

      // The row and seat title views are required but not stored, unlike the row and seat name
      // views around them.
      id = R.id.tv_row_title;
      TextView tvRowTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvRowTitle == null) {
        break missingId;
      }

      id = R.id.tv_seat_name;
      TextView tvSeatName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvSeatName == null) {
        break missingId;
      }

      id = R.id.tv_seat_title;
      TextView tvSeatTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvSeatTitle == null) {
        break missingId;
      }

      id = R.id.tv_theater_information;
      TextView tvTheaterInformation = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvTheaterInformation == null) {
        break missingId;
      }

      // The three tip views are the last checks, so their absence is reported only after every
      // earlier view was found.
      id = R.id.tv_tip1;
      TextView tvTip1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvTip3 == null) {
        break missingId;
      }

      // Only eight of the fifteen located views reach the constructor, in its parameter order, and
      // the root cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentShareUnlockBinding((LinearLayout) rootView, imgCover, llClose, rlvShare,
          tvFilmName, tvNum, tvRowName, tvSeatName, tvTheaterInformation);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
