/*
 * Binds a download episode list item whose root is a LinearLayout, checking twelve ids in a fixed
 * order before it constructs the binding. The checks stop at the first null lookup, and the
 * failing id is turned into its resource name for the NullPointerException message. Only the root
 * is stored. A successful bind therefore tells the caller that all twelve views exist but gives no
 * direct handles to them.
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

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DownloadEpisodeDesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DownloadEpisodeDesItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DownloadEpisodeDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadEpisodeDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is passed as false, the inflated root is the item's LinearLayout
    // rather than the parent, and bind relies on that to cast it.
    View root = inflater.inflate(R.layout.rlv_download_episode_des_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadEpisodeDesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: ct, img, img_arrow, img_select, llDetailInfo, ll_select,
      // season_layout, season_number, tvLanguage, tv_name, tv_num, tv_time. The first one that
      // returns null decides the reported id.
      id = R.id.ct;
      ConstraintLayout ct = (ConstraintLayout) s_2.i(id, rootView);
      if (ct == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) s_2.i(id, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = (ImageView) s_2.i(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.llDetailInfo;
      LinearLayout llDetailInfo = (LinearLayout) s_2.i(id, rootView);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) s_2.i(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.season_layout;
      LinearLayout seasonLayout = (LinearLayout) s_2.i(id, rootView);
      if (seasonLayout == null) {
        break missingId;
      }

      id = R.id.season_number;
      TextView seasonNumber = (TextView) s_2.i(id, rootView);
      if (seasonNumber == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      // tvLanguage must be a DINMittelschriftStdTextView or subclass, not just any TextView, or
      // the cast throws ClassCastException.
      DINMittelschriftStdTextView tvLanguage = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) s_2.i(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve checks, so a wrongly typed root shows up
      // as ClassCastException only once every id has resolved.
      return new DownloadEpisodeDesItemBinding((LinearLayout) rootView);
    }
    // Example: if img_select is absent, the block breaks after four lookups with id equal to
    // R.id.img_select, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
