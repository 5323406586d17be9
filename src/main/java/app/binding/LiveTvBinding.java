/*
 * Binds the fragment_live_tv layout: a ConstraintLayout root holding an empty-state view, a
 * constraint Group, a MagicIndicator tab strip and a ViewPager2. bind resolves them in that order
 * and wraps the empty-state view with EmptyViewBinding.bind before the other lookups. When a
 * lookup returns null, bind throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hugewaves.vidiwave.R;

import m6.s_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LiveTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Produced by EmptyViewBinding.bind from the view with id empty_view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final Group group;

  @NonNull
  public final MagicIndicator miTitleTabs;

  /**
   * Looked up by R.id.vp. The field name differs from the id, so the layout holds this view under
   * vp, not viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public LiveTvBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyViewBinding emptyView,
      @NonNull Group group, @NonNull MagicIndicator miTitleTabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.group = group;
    this.miTitleTabs = miTitleTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters only; adding the view afterwards keeps the returned view
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = s_2.i(id, rootView);
      if (emptyView == null) {
        break missingId;
      }
      // This nested bind runs before group, miTitleTabs and vp are checked, so a failure it raises
      // comes first even when a later view is also missing.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.group;
      Group group = (Group) s_2.i(id, rootView);
      if (group == null) {
        break missingId;
      }

      id = R.id.miTitleTabs;
      MagicIndicator miTitleTabs = (MagicIndicator) s_2.i(id, rootView);
      if (miTitleTabs == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = (ViewPager2) s_2.i(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new LiveTvBinding((ConstraintLayout) rootView, binding_emptyView, group, miTitleTabs,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
