/*
 * Binds pop_window_invite_score, a LinearLayout root containing a selection area, a
 * FlatProgressBar, cover, like and dislike images, a result container and three text views.
 * inflate builds the tree and passes it to bind, which requires nine child ids in a fixed order
 * and keeps only the root. Callers must find the children again to use them.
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

import com.nornelix.daqiandy.widgets.FlatProgressBar;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class InviteScorePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public InviteScorePopupBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteScorePopupBinding inflate(@NonNull final LayoutInflater inflater) {
    return InviteScorePopupBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static InviteScorePopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent lends only layout parameters here. Attachment happens through addView below and
    // needs a non-null root.
    final View view = inflater.inflate(R.layout.pop_window_invite_score, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return InviteScorePopupBinding.bind(view);
  }

  @NonNull
  public static InviteScorePopupBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run in this order, so the error reports the earliest missing id; with fpbProgress and
    // tvTitle both absent, it names fpbProgress.
    missingId: {
      id = R.id.clSelectContent;
      final ConstraintLayout clSelectContent = (ConstraintLayout) s_2.i(id, rootView);
      if (clSelectContent == null) {
        break missingId;
      }

      id = R.id.fpbProgress;
      // The cast requires fpbProgress to be a FlatProgressBar in the layout; another view class
      // throws ClassCastException instead of the missing-id error.
      final FlatProgressBar fpbProgress = (FlatProgressBar) s_2.i(id, rootView);
      if (fpbProgress == null) {
        break missingId;
      }

      id = R.id.ivCover;
      final ImageView ivCover = (ImageView) s_2.i(id, rootView);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      final ImageView ivDislike = (ImageView) s_2.i(id, rootView);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivLike;
      final ImageView ivLike = (ImageView) s_2.i(id, rootView);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llResultContent;
      final LinearLayout llResultContent = (LinearLayout) s_2.i(id, rootView);
      if (llResultContent == null) {
        break missingId;
      }

      id = R.id.tvFeedbackContent;
      final TextView tvFeedbackContent = (TextView) s_2.i(id, rootView);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      final TextView tvSubtitle = (TextView) s_2.i(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = (TextView) s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose root is not a LinearLayout passes all nine checks
      // before throwing ClassCastException.
      return new InviteScorePopupBinding((LinearLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
