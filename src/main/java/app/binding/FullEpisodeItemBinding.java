/*
 * Binds the item_full_episode layout. inflate builds the tree, and bind checks six children in
 * order, then wraps the RelativeLayout root: three ImageViews, two LottieAnimationViews and a
 * DINMittelschriftStdTextView. The binding holds only that root; the children are required to
 * exist, and the first absent one is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class FullEpisodeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public FullEpisodeItemBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FullEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_full_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullEpisodeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.img_download_dinish;
      ImageView imgDownloadDinish = (ImageView) m6.s_2.i(id, rootView);
      if (imgDownloadDinish == null) {
        break missingId;
      }

      id = R.id.img_download_pre;
      // The cast is to LottieAnimationView, so a view of another class under this id would throw
      // ClassCastException here rather than reach the missing-id message.
      LottieAnimationView imgDownloadPre = (LottieAnimationView) m6.s_2.i(id, rootView);
      if (imgDownloadPre == null) {
        break missingId;
      }

      id = R.id.img_first_count_down;
      ImageView imgFirstCountDown = (ImageView) m6.s_2.i(id, rootView);
      if (imgFirstCountDown == null) {
        break missingId;
      }

      id = R.id.img_vip_premium;
      ImageView imgVipPremium = (ImageView) m6.s_2.i(id, rootView);
      if (imgVipPremium == null) {
        break missingId;
      }

      id = R.id.lavEpisodeSelected;
      LottieAnimationView lavEpisodeSelected = (LottieAnimationView) m6.s_2.i(id, rootView);
      if (lavEpisodeSelected == null) {
        break missingId;
      }

      id = R.id.tvEpisodeNum;
      DINMittelschriftStdTextView tvEpisodeNum =
          (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a RelativeLayout.
      return new FullEpisodeItemBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
