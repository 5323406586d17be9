/*
 * Inflates R.layout.rlv_mine_download_finish and binds its ConstraintLayout root. bind checks two
 * ids, film_name and then film_pic, and builds the binding only when both resolve. Otherwise it
 * throws with the first missing name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RlvMineDownloadFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RlvMineDownloadFinishBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvMineDownloadFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvMineDownloadFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rlv_mine_download_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvMineDownloadFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.film_name;
      TextView filmName = (TextView) m6.s_2.i(id, rootView);
      if (filmName == null) {
        break missingId;
      }

      // film_pic is cast to RoundedImageView from the roundedimageview library, so a plain
      // ImageView under this id throws ClassCastException.
      id = R.id.film_pic;
      RoundedImageView filmPic = (RoundedImageView) m6.s_2.i(id, rootView);
      if (filmPic == null) {
        break missingId;
      }

      // Only the root is kept; the two views checked above are not stored.
      return new RlvMineDownloadFinishBinding((ConstraintLayout) rootView);
    }
    // If both views are missing, the message names film_name, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
