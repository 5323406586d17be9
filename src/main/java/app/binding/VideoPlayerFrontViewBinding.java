/*
 * Binds layout_video_player_front_view, a ConstraintLayout holding a FlatProgressBar, a replay
 * icon and row, a ConstraintLayout group, a RelativeLayout and three texts. bind checks eight ids
 * in order and then builds the binding from the root and six found views. The first id whose
 * lookup is null is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.FlatProgressBar;
import com.hugewaves.vidiwave.R;

public final class VideoPlayerFrontViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelViewNowText;

  @NonNull
  public final FlatProgressBar progressBar;

  @NonNull
  public final ImageView replayIcon;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final RelativeLayout viewNowLayout;

  @NonNull
  public final ConstraintLayout viewNowOrCancelLayout;

  /**
   * Parameter order differs from field order: cancelViewNowText comes last here but is assigned
   * first below, so positional calls must follow this signature, not the field list.
   */
  public VideoPlayerFrontViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatProgressBar progressBar, @NonNull ImageView replayIcon,
      @NonNull LinearLayout replayLayout, @NonNull ConstraintLayout viewNowOrCancelLayout,
      @NonNull RelativeLayout viewNowLayout, @NonNull TextView cancelViewNowText) {
    this.rootView = rootView;
    this.cancelViewNowText = cancelViewNowText;
    this.progressBar = progressBar;
    this.replayIcon = replayIcon;
    this.replayLayout = replayLayout;
    this.viewNowLayout = viewNowLayout;
    this.viewNowOrCancelLayout = viewNowOrCancelLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerFrontViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerFrontViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params only. Attaching is a separate step, so
    // bind always runs on the same inflated root.
    View root = inflater.inflate(R.layout.layout_video_player_front_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFrontViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Field names differ from ids here: fpbViewNowProgress becomes progressBar, ivReplayBtn
      // becomes replayIcon and llReplay becomes replayLayout, so search by id when tracing a view
      // from the layout.
      id = R.id.fpbViewNowProgress;
      // A non-null view at fpbViewNowProgress that is not a FlatProgressBar makes this cast throw
      // before the null test.
      FlatProgressBar progressBar = (FlatProgressBar) m6.s_2.i(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivReplayBtn;
      ImageView replayIcon = (ImageView) m6.s_2.i(id, rootView);
      if (replayIcon == null) {
        break missingId;
      }

      id = R.id.llReplay;
      LinearLayout replayLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (replayLayout == null) {
        break missingId;
      }

      id = R.id.llViewNowOrCancel;
      // The view at llViewNowOrCancel must be a ConstraintLayout; a different type fails at this
      // cast.
      ConstraintLayout viewNowOrCancelLayout = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (viewNowOrCancelLayout == null) {
        break missingId;
      }

      id = R.id.rlViewNow;
      RelativeLayout viewNowLayout = (RelativeLayout) m6.s_2.i(id, rootView);
      if (viewNowLayout == null) {
        break missingId;
      }

      id = R.id.tvCancelViewNow;
      TextView cancelViewNowText = (TextView) m6.s_2.i(id, rootView);
      if (cancelViewNowText == null) {
        break missingId;
      }

      id = R.id.tvReplayBtnText;
      TextView replayText = (TextView) m6.s_2.i(id, rootView);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.tvViewNowTextView;
      TextView viewNowText = (TextView) m6.s_2.i(id, rootView);
      if (viewNowText == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The arguments follow the constructor's order,
      // with viewNowOrCancelLayout before viewNowLayout and cancelViewNowText last.
      return new VideoPlayerFrontViewBinding((ConstraintLayout) rootView, progressBar, replayIcon,
          replayLayout, viewNowOrCancelLayout, viewNowLayout, cancelViewNowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
