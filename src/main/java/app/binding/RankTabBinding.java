/*
 * Binds the rank_tab_layout layout, whose root is a FrameLayout, and keeps only that root. inflate
 * lays out the layout and forwards to bind. bind checks twelve ids in order: a back image, two
 * bottom images, four wing images, two TextViews, two RelativeLayouts and a MagicIndicator. It
 * throws at the first id whose lookup returns null. Since none is stored, the binding serves as a
 * presence check, and callers reach the children through the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

@SuppressWarnings("all")
public final class RankTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public RankTabBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, but inflate returns
    // the root instead of the parent. Manual attachment then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rank_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTabBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, the break carries the failing id out to the
    // message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) s_2.i(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom1;
      ImageView ivBottom1 = (ImageView) s_2.i(R.id.iv_bottom1, rootView);
      if (ivBottom1 == null) {
        break missingId;
      }

      id = R.id.iv_bottom2;
      ImageView ivBottom2 = (ImageView) s_2.i(R.id.iv_bottom2, rootView);
      if (ivBottom2 == null) {
        break missingId;
      }

      id = R.id.iv_wing1;
      ImageView ivWing1 = (ImageView) s_2.i(R.id.iv_wing1, rootView);
      if (ivWing1 == null) {
        break missingId;
      }

      id = R.id.iv_wing2;
      ImageView ivWing2 = (ImageView) s_2.i(R.id.iv_wing2, rootView);
      if (ivWing2 == null) {
        break missingId;
      }

      id = R.id.iv_wing3;
      ImageView ivWing3 = (ImageView) s_2.i(R.id.iv_wing3, rootView);
      if (ivWing3 == null) {
        break missingId;
      }

      id = R.id.iv_wing4;
      ImageView ivWing4 = (ImageView) s_2.i(R.id.iv_wing4, rootView);
      if (ivWing4 == null) {
        break missingId;
      }

      id = R.id.radio1;
      // radio1 and radio2 are cast to TextView, so any TextView subclass with these ids passes the
      // check.
      TextView radio1 = (TextView) s_2.i(R.id.radio1, rootView);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      TextView radio2 = (TextView) s_2.i(R.id.radio2, rootView);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = (RelativeLayout) s_2.i(R.id.rl_download, rootView);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = (RelativeLayout) s_2.i(R.id.rl_rating, rootView);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.tab_film_type;
      // This cast requires the view with this id to be a MagicIndicator, from the library of that
      // name.
      MagicIndicator tabFilmType = (MagicIndicator) s_2.i(R.id.tab_film_type, rootView);
      if (tabFilmType == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new RankTabBinding((FrameLayout) rootView);
    }
    // For example, if the four wing images are found but radio1 is not, id holds R.id.radio1 and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
