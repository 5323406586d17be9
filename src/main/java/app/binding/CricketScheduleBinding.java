/*
 * Binds activity_cricket_schedule, a LinearLayoutCompat root holding a banner frame, a content
 * frame, a close image, a tab indicator, a nested title layout and a ViewPager2. inflate builds
 * the tree and hands it to bind. bind looks up seven ids in order, converts the title view into
 * its own TitleBinding, and throws naming the first id that is absent. The ad tag text view is
 * required but not kept in the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CricketScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MagicIndicator titleTabs;

  /**
   * Nested binding built from the view with id title, so its contents are processed by
   * TitleBinding.bind when this binding is created.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public CricketScheduleBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final FrameLayout banner, @NonNull final FrameLayout container,
      @NonNull final ImageView closeButton, @NonNull final MagicIndicator titleTabs,
      @NonNull final TitleBinding titleBar, @NonNull final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.closeButton = closeButton;
    this.titleTabs = titleTabs;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketScheduleBinding inflate(@NonNull final LayoutInflater inflater) {
    return CricketScheduleBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CricketScheduleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent is passed with false, so the inflater only uses it for layout parameters.
    // Attachment is done by addView below and needs a non-null root.
    final View view = inflater.inflate(R.layout.activity_cricket_schedule, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return CricketScheduleBinding.bind(view);
  }

  @NonNull
  public static CricketScheduleBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_banner;
      final FrameLayout banner = (FrameLayout) s_2.i(id, rootView);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_container;
      final FrameLayout container = (FrameLayout) s_2.i(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_close_self;
      final ImageView closeButton = (ImageView) s_2.i(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.miTitleTabs;
      final MagicIndicator titleTabs = (MagicIndicator) s_2.i(id, rootView);
      if (titleTabs == null) {
        break missingId;
      }

      id = R.id.title;
      final View title = s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      // This runs before tv_ad_tag and viewpager2 are checked, so any exception from
      // TitleBinding.bind takes precedence over a missing-id error for those two.
      final TitleBinding titleBar = TitleBinding.bind(title);

      id = R.id.tv_ad_tag;
      final TextView tvAdTag = (TextView) s_2.i(id, rootView);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      final ViewPager2 viewPager = (ViewPager2) s_2.i(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new CricketScheduleBinding((LinearLayoutCompat) rootView, banner, container,
          closeButton, titleTabs, titleBar, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
