/*
 * Binds one sports history list row from rlv_sports_history_item and keeps only its
 * ConstraintLayout root. bind walks sixteen ids in a fixed order, from img_sub to tv_title, and
 * stops at the first one with no view, throwing a NullPointerException that names it. Each
 * lookup's class comes from the local it is assigned to, so the layout must also use matching view
 * types under those ids.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class SportsHistoryItemBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public SportsHistoryItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SportsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout params; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rlv_sports_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsHistoryItemBinding bind(@NonNull View rootView) {
    // Rewritten before each of the sixteen lookups, so after a break it names the first missing
    // view and later ids are never checked.
    int id;
    missingId: {
      id = R.id.img_sub;
      ImageView imgSub = ViewLookup.findChildViewById(id, rootView);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.img_title_type;
      ImageView imgTitleType = ViewLookup.findChildViewById(id, rootView);
      if (imgTitleType == null) {
        break missingId;
      }

      id = R.id.img_type1;
      ImageView imgType1 = ViewLookup.findChildViewById(id, rootView);
      if (imgType1 == null) {
        break missingId;
      }

      // This id must resolve to a TextView, as must the other _bout, _name and _score ids;
      // findChildViewById is generic, so the cast happens at this assignment and a different view
      // class throws ClassCastException instead of the missing-view exception.
      id = R.id.img_type1_bout;
      TextView imgType1Bout = ViewLookup.findChildViewById(id, rootView);
      if (imgType1Bout == null) {
        break missingId;
      }

      id = R.id.img_type1_name;
      TextView imgType1Name = ViewLookup.findChildViewById(id, rootView);
      if (imgType1Name == null) {
        break missingId;
      }

      id = R.id.img_type1_score;
      TextView imgType1Score = ViewLookup.findChildViewById(id, rootView);
      if (imgType1Score == null) {
        break missingId;
      }

      id = R.id.img_type2;
      ImageView imgType2 = ViewLookup.findChildViewById(id, rootView);
      if (imgType2 == null) {
        break missingId;
      }

      id = R.id.img_type2_bout;
      TextView imgType2Bout = ViewLookup.findChildViewById(id, rootView);
      if (imgType2Bout == null) {
        break missingId;
      }

      id = R.id.img_type2_name;
      TextView imgType2Name = ViewLookup.findChildViewById(id, rootView);
      if (imgType2Name == null) {
        break missingId;
      }

      id = R.id.img_type2_score;
      TextView imgType2Score = ViewLookup.findChildViewById(id, rootView);
      if (imgType2Score == null) {
        break missingId;
      }

      id = R.id.lav_sub;
      // Same type rule: lav_sub must hold a LottieAnimationView.
      LottieAnimationView lavSub = ViewLookup.findChildViewById(id, rootView);
      if (lavSub == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewLookup.findChildViewById(id, rootView);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = ViewLookup.findChildViewById(id, rootView);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewLookup.findChildViewById(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewLookup.findChildViewById(id, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewLookup.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new SportsHistoryItemBinding((ConstraintLayout) rootView);
    }
    // For example, a row missing only tv_date yields Missing required view with ID:
    // <package>:id/tv_date, since every earlier lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
