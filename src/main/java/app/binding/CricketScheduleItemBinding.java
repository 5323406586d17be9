/*
 * Validates and wraps one cricket schedule item layout. inflate builds item_cricket_schedule and
 * passes the root to bind. bind checks twenty-three ids in a fixed order and stops at the first
 * absent one with a NullPointerException that names it. Of the children it finds, only team1_read,
 * team2_read and view are kept as fields, next to the root ConstraintLayout. The casts use custom
 * widget classes, so those ids must resolve to those classes or bind throws ClassCastException.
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
import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.nornelix.daqiandy.widgets.MarqueeTextView;
import com.hugewaves.vidiwave.R;

public final class CricketScheduleItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind stores the lookup result without a cast, so any view class
   * under team1_read is accepted.
   */
  @NonNull
  public final View team1Read;

  /**
   * Same as team1Read, but for the team2_read id.
   */
  @NonNull
  public final View team2Read;

  /**
   * Also held as a plain View with no cast, so only its presence under the view id is required.
   */
  @NonNull
  public final View view;

  /**
   * The parameter order is root, team1Read, team2Read, view. The last three share the View type,
   * so a swapped argument order would still compile.
   */
  public CricketScheduleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View team1Read,
      @NonNull View team2Read, @NonNull View view) {
    this.rootView = rootView;
    this.team1Read = team1Read;
    this.team2Read = team2Read;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, a non-null parent still supplies layout params while attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.item_cricket_schedule, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketScheduleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Each id is assigned before its lookup, so after a break, id always names the lookup that
    // just failed.
    missingId: {
      id = R.id.image_live;
      ImageView imageLive = (ImageView) m6.s_2.i(id, rootView);
      if (imageLive == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.live_or_tea;
      // A view under live_or_tea that is not a MarqueeTextView throws ClassCastException rather
      // than taking the missing-id path.
      MarqueeTextView liveOrTea = (MarqueeTextView) m6.s_2.i(id, rootView);
      if (liveOrTea == null) {
        break missingId;
      }

      id = R.id.ov_text1;
      TextView ovText1 = (TextView) m6.s_2.i(id, rootView);
      if (ovText1 == null) {
        break missingId;
      }

      id = R.id.ov_text2;
      TextView ovText2 = (TextView) m6.s_2.i(id, rootView);
      if (ovText2 == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = (TextView) m6.s_2.i(id, rootView);
      if (remark == null) {
        break missingId;
      }

      id = R.id.score_text1;
      TextView scoreText1 = (TextView) m6.s_2.i(id, rootView);
      if (scoreText1 == null) {
        break missingId;
      }

      id = R.id.score_text2;
      TextView scoreText2 = (TextView) m6.s_2.i(id, rootView);
      if (scoreText2 == null) {
        break missingId;
      }

      id = R.id.status_or_time;
      TextView statusOrTime = (TextView) m6.s_2.i(id, rootView);
      if (statusOrTime == null) {
        break missingId;
      }

      id = R.id.team1;
      LinearLayout team1 = (LinearLayout) m6.s_2.i(id, rootView);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team1_image;
      // Both team image ids must hold CricketCircularImageView instances for these casts to pass.
      CricketCircularImageView team1Image = (CricketCircularImageView) m6.s_2.i(id, rootView);
      if (team1Image == null) {
        break missingId;
      }

      id = R.id.team1_name;
      TextView team1Name = (TextView) m6.s_2.i(id, rootView);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1_read;
      // There is no cast here, so the null check is the only requirement for this id.
      View team1Read = m6.s_2.i(id, rootView);
      if (team1Read == null) {
        break missingId;
      }

      id = R.id.team1_win;
      ImageView team1Win = (ImageView) m6.s_2.i(id, rootView);
      if (team1Win == null) {
        break missingId;
      }

      id = R.id.team2;
      LinearLayout team2 = (LinearLayout) m6.s_2.i(id, rootView);
      if (team2 == null) {
        break missingId;
      }

      id = R.id.team2_image;
      CricketCircularImageView team2Image = (CricketCircularImageView) m6.s_2.i(id, rootView);
      if (team2Image == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = (TextView) m6.s_2.i(id, rootView);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2_read;
      View team2Read = m6.s_2.i(id, rootView);
      if (team2Read == null) {
        break missingId;
      }

      id = R.id.team2_win;
      ImageView team2Win = (ImageView) m6.s_2.i(id, rootView);
      if (team2Win == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) m6.s_2.i(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = m6.s_2.i(id, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.wave_image;
      // This is the last check. The constructor below is reached only once all twenty-three
      // lookups have returned non-null.
      LottieAnimationView waveImage = (LottieAnimationView) m6.s_2.i(id, rootView);
      if (waveImage == null) {
        break missingId;
      }

      // team1Read, team2Read and view are passed in the constructor's order. The other lookups
      // only gate whether this line is reached.
      return new CricketScheduleItemBinding((ConstraintLayout) rootView, team1Read, team2Read, view);
    }
    // For example, if remark is absent, score_text1 and every later id are never looked up, and
    // remark's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
