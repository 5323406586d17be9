/*
 * Binds the pop_window_live_tv_channel_right_select layout, a ConstraintLayout that must contain a
 * MagicIndicator with id miTitleTabs and a ViewPager2 with id vp. bind checks both in that order
 * but stores only the root. Callers that need the tabs or the pager must find them from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LiveTvChannelSelectBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LiveTvChannelSelectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvChannelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvChannelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only on request. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_window_live_tv_channel_right_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvChannelSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // The root cast runs first, so a wrong root type throws ClassCastException before either
      // child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // If both children are absent, the message names miTitleTabs, since it is checked before vp.
      id = R.id.miTitleTabs;
      MagicIndicator miTitleTabs = (MagicIndicator) m6.s_2.i(id, rootView);
      if (miTitleTabs == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) m6.s_2.i(id, rootView);
      if (vp == null) {
        break missingId;
      }

      return new LiveTvChannelSelectBinding(root);
    }
    // id holds whichever id was last assigned before the break, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
