/*
 * Binds layout_treasure_box_view and keeps only its ConstraintLayout root. inflate builds the
 * layout detached, optionally attaches it, then calls bind. bind requires six ids in order:
 * box_normal, normal_countdown, progress_bar, reward_coins, reward_text and svga. Each result is
 * cast to a specific type, including AppCompat, ProgressBar and SVGAImageView classes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.opensource.svgaplayer.SVGAImageView;
import m6.s_2;

public final class TreasureBoxViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TreasureBoxViewBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TreasureBoxViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureBoxViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.layout_treasure_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureBoxViewBinding bind(@NonNull final View rootView) {
    int id;
    // If progress_bar yields null after box_normal and normal_countdown have passed, id still
    // holds R.id.progress_bar, so that name ends up in the message.
    missingId: {
      id = R.id.box_normal;
      AppCompatImageView boxNormal = (AppCompatImageView) s_2.i(id, rootView);
      if (boxNormal == null) {
        break missingId;
      }

      id = R.id.normal_countdown;
      TextView normalCountdown = (TextView) s_2.i(id, rootView);
      if (normalCountdown == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) s_2.i(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reward_coins;
      // reward_coins is cast to LinearLayoutCompat, not LinearLayout; a plain LinearLayout under
      // this id throws ClassCastException.
      LinearLayoutCompat rewardCoins = (LinearLayoutCompat) s_2.i(id, rootView);
      if (rewardCoins == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = (TextView) s_2.i(id, rootView);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.svga;
      // The SVGAImageView cast means a view of any other class under svga throws
      // ClassCastException instead of the missing-id exception.
      SVGAImageView svga = (SVGAImageView) s_2.i(id, rootView);
      if (svga == null) {
        break missingId;
      }

      return new TreasureBoxViewBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break; getResourceName converts the id left in id into its resource
    // name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
