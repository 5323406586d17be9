/*
 * Binds the fragment_sports layout. inflate creates it, and bind finds four required children
 * under the root: a LinearLayout, an ImageView, a MagicIndicator and a ViewPager2. It stores them
 * together with the root FrameLayout. A missing id makes bind throw a NullPointerException naming
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewFinder;
import viewbinding2.BindingRoot;

public final class FragmentSportsBinding implements BindingRoot {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Field names here do not follow their ids: ll_root becomes rootContainer, ll_subscribe becomes
   * subscribeIcon, miTitleTabs becomes titleTabs and viewpager2 becomes viewPager. Search the
   * layout by id, not by field name.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView subscribeIcon;

  /**
   * bind configures neither titleTabs nor viewPager. Any link between tab selection and page
   * position has to be set up by the code using this binding.
   */
  @NonNull
  public final MagicIndicator titleTabs;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentSportsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull ImageView subscribeIcon,
      @NonNull MagicIndicator titleTabs, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootView;
    this.rootContainer = rootContainer;
    this.subscribeIcon = subscribeIcon;
    this.titleTabs = titleTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_root;
      LinearLayout rootContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      ImageView subscribeIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.miTitleTabs;
      MagicIndicator titleTabs = (MagicIndicator) ViewFinder.findChildView(id, rootView);
      if (titleTabs == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildView(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires fragment_sports to keep a FrameLayout as its outermost element.
      // Otherwise ClassCastException is thrown after all four lookups succeed.
      return new FragmentSportsBinding((FrameLayout) rootView, rootContainer, subscribeIcon,
          titleTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
