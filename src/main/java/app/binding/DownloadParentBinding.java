/*
 * Wraps the download parent layout. inflate builds fragment_download_parent_layout and passes the
 * root to bind. bind checks three ids and keeps the pager, the more icon and the tab indicator as
 * fields beside the root LinearLayout. A missing id ends bind with a NullPointerException that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DownloadParentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the view found under flHomePager, cast to ViewPager2.
   */
  @NonNull
  public final ViewPager2 flHomePager;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MagicIndicator miTitleTabs;

  /**
   * The constructor only stores its arguments, so building an instance directly skips the presence
   * checks in bind.
   */
  public DownloadParentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 flHomePager,
      @NonNull ImageView ivMore, @NonNull MagicIndicator miTitleTabs) {
    this.rootView = rootView;
    this.flHomePager = flHomePager;
    this.ivMore = ivMore;
    this.miTitleTabs = miTitleTabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_download_parent_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadParentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // A break leaves this block with id set. Otherwise, the return inside the block exits bind.
    missingId: {
      id = R.id.flHomePager;
      ViewPager2 flHomePager = (ViewPager2) m6.s_2.i(id, rootView);
      if (flHomePager == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) m6.s_2.i(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.miTitleTabs;
      MagicIndicator miTitleTabs = (MagicIndicator) m6.s_2.i(id, rootView);
      if (miTitleTabs == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DownloadParentBinding((LinearLayout) rootView, flHomePager, ivMore, miTitleTabs);
    }
    // id still holds the first id whose lookup gave null, for example iv_more when flHomePager
    // exists but iv_more does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
