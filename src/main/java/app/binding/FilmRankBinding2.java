/*
 * Binds the film rank screen layout and keeps more than the root: the group, tab indicator, view
 * pager and two nested bindings. bind checks five ids in order. It creates EmptyViewBinding and
 * TitleBinding from the views found for layout_empty and title as soon as each is confirmed
 * non-null. The first null lookup aborts with a NullPointerException naming that id. Because the
 * constructor is called only at the end, no partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FilmRankBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Group group;

  /**
   * Built by EmptyViewBinding.bind from the view under R.id.layout_empty rather than held as a
   * plain view; titleBinding is built the same way from R.id.title.
   */
  @NonNull
  public final EmptyViewBinding layoutEmpty;

  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final TitleBinding titleBinding;

  @NonNull
  public final ViewPager2 viewPager;

  public FilmRankBinding2(@NonNull LinearLayout root, @NonNull Group group,
      @NonNull EmptyViewBinding layoutEmpty, @NonNull MagicIndicator tabs,
      @NonNull TitleBinding titleBinding, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.group = group;
    this.layoutEmpty = layoutEmpty;
    this.tabs = tabs;
    this.titleBinding = titleBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FilmRankBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmRankBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_film_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmRankBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group;
      Group group = (Group) s_2.i(id, rootView);
      if (group == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = s_2.i(id, rootView);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so any exception it throws
      // surfaces ahead of a missing miTitleTabs, title or vp.
      EmptyViewBinding binding_layoutEmpty = EmptyViewBinding.bind(layoutEmpty);

      id = R.id.miTitleTabs;
      // Stored in the tabs field although its id is miTitleTabs.
      MagicIndicator tabs = (MagicIndicator) s_2.i(id, rootView);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      View title = s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.vp;
      ViewPager2 viewPager = (ViewPager2) s_2.i(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new FilmRankBinding2((LinearLayout) rootView, group, binding_layoutEmpty, tabs,
          binding_title, viewPager);
    }
    // id still holds the id whose lookup failed. For example, it is R.id.vp if only the pager is
    // missing, by which point both nested bindings were already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
