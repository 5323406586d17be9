/*
 * Wraps fragment_look_quickly. bind requires four ids under the root and keeps the tab indicator
 * and the ViewPager2 as fields next to the root ConstraintLayout. An absent id causes a
 * NullPointerException with its resource name. A view of the wrong class under an id causes
 * ClassCastException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LookQuicklyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator miTitleTabs;

  /**
   * This is the view found under the vp id.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * The arguments are stored in the order root, miTitleTabs, vp, with no checks of their own.
   */
  public LookQuicklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator miTitleTabs, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.miTitleTabs = miTitleTabs;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LookQuicklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookQuicklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_look_quickly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookQuicklyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.miTitleTabs;
      MagicIndicator miTitleTabs = (MagicIndicator) m6.s_2.i(id, rootView);
      if (miTitleTabs == null) {
        break missingId;
      }

      id = R.id.title;
      // Under this layout, title must be a LinearLayout for the cast to pass, although it is not
      // kept.
      LinearLayout title = (LinearLayout) m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) m6.s_2.i(id, rootView);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one.
      return new LookQuicklyBinding((ConstraintLayout) rootView, miTitleTabs, vp);
    }
    // The first failing id is named here, for example vp after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
