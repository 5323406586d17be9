/*
 * Inflates an episode history list item whose root is a LinearLayout and binds it, exposing only
 * that root. Both inflate overloads end in bind. bind requires seven children in the order
 * written: a ConstraintLayout, three image views, a selection LinearLayout and two text views. The
 * first absent child ends the walk with an error that names it. None of the children is kept in
 * the binding.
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

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class RlvWatchHistoryEpisodeItemBinding implements RootBinding {
  @NonNull
  public final LinearLayout root;

  public RlvWatchHistoryEpisodeItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RlvWatchHistoryEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvWatchHistoryEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with a non-null parent only supplying layout params.
    // addView attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rlv_watch_history_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvWatchHistoryEpisodeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ct is checked first, so when it is missing no later id is tried and the error names ct.
      id = R.id.ct;
      ConstraintLayout ct = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ct == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      // img_select and ll_select are two distinct ids, and both must exist. A view found under
      // either id but of the other class throws ClassCastException at its cast.
      id = R.id.img_select;
      ImageView imgSelect = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so missing children are reported
      // ahead of a wrong root type.
      return new RlvWatchHistoryEpisodeItemBinding((LinearLayout) rootView);
    }
    // id holds the last id assigned before the break. For example, with tv_des and tv_name both
    // absent, the message names tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
