/*
 * Binds the fragment_live_tv_new layout to a typed holder exposing its root ConstraintLayout,
 * seventeen child views and one nested EmptyViewBinding. Both inflate overloads create the view
 * tree without attaching it, add it to the parent only on request, and delegate to bind. bind
 * walks twenty-two ids in a fixed order, casts each result to its widget type, and turns the
 * empty_view subtree into its own binding. It then passes the kept views to the constructor in
 * parameter order. The first id that yields null stops the walk and raises a NullPointerException
 * with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.nornelix.daqiandy.widgets.player.LivePlayer;
import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Several fields take names unlike their ids: titleContainer is ct_title, player is dpPlayer,
 * premiumLayout is ll_premium, searchLayout is ll_search, searchPreLayout is ll_search_pre,
 * indicator is miTitleTabs, searchList is rlv_search, cancelText is tv_cancel, maskLayout is
 * tv_cast_view, forbiddenText is tv_forbidden_view and pager is vp.
 */
public final class FragmentLiveTvNewBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final NativeAdsView adsView;

  public final LinearLayout btnPremium;

  public final ConstraintLayout titleContainer;

  public final LivePlayer player;

  /**
   * Holds a nested binding over the empty_view subtree rather than the raw view, so callers reach
   * its children through that binding.
   */
  public final EmptyViewBinding emptyViewBinding;

  public final EditText etSearch;

  public final Group group;

  public final LinearLayout premiumLayout;

  public final LinearLayout searchLayout;

  public final LinearLayout searchPreLayout;

  public final MagicIndicator indicator;

  public final RoundRelativeLayout playerContainer;

  public final RecyclerView searchList;

  public final TextView cancelText;

  public final LinearLayout maskLayout;

  public final TextView forbiddenText;

  public final ViewPager2 pager;

  public FragmentLiveTvNewBinding(ConstraintLayout root, NativeAdsView adsView,
      LinearLayout btnPremium, ConstraintLayout titleContainer,
      LivePlayer player, EmptyViewBinding emptyViewBinding, EditText etSearch,
      Group group, LinearLayout premiumLayout,
      LinearLayout searchLayout, LinearLayout searchPreLayout,
      MagicIndicator indicator, RoundRelativeLayout playerContainer,
      RecyclerView searchList, TextView cancelText, LinearLayout maskLayout,
      TextView forbiddenText, ViewPager2 pager) {
    this.root = root;
    this.adsView = adsView;
    this.btnPremium = btnPremium;
    this.titleContainer = titleContainer;
    this.player = player;
    this.emptyViewBinding = emptyViewBinding;
    this.etSearch = etSearch;
    this.group = group;
    this.premiumLayout = premiumLayout;
    this.searchLayout = searchLayout;
    this.searchPreLayout = searchPreLayout;
    this.indicator = indicator;
    this.playerContainer = playerContainer;
    this.searchList = searchList;
    this.cancelText = cancelText;
    this.maskLayout = maskLayout;
    this.forbiddenText = forbiddenText;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentLiveTvNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLiveTvNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in the next step,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_live_tv_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLiveTvNewBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run top to bottom, and the first null ends the block; if both dpPlayer and vp were
    // absent, the message would name dpPlayer.
    missingId: {
      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) m6.s_2.i(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      LinearLayout btnPremium = (LinearLayout) m6.s_2.i(id, rootView);
      if (btnPremium == null) {
        break missingId;
      }

      // constraintLayout3, guideline5, ivFilterSearch and tv_search are required like every other
      // id, but their views are not passed to the constructor.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.ct_title;
      ConstraintLayout titleContainer = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.dpPlayer;
      LivePlayer player = (LivePlayer) m6.s_2.i(id, rootView);
      if (player == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Fetched as a plain View because it goes straight to EmptyViewBinding.bind; any exception
      // thrown there propagates out of this method instead of taking the missingId path.
      View emptyViewBinding = m6.s_2.i(id, rootView);
      if (emptyViewBinding == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyViewBinding);

      id = R.id.et_search;
      EditText etSearch = (EditText) m6.s_2.i(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) m6.s_2.i(id, rootView);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) m6.s_2.i(id, rootView);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivFilterSearch;
      ImageView ivFilterSearch = (ImageView) m6.s_2.i(id, rootView);
      if (ivFilterSearch == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      LinearLayout premiumLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_pre;
      LinearLayout searchPreLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (searchPreLayout == null) {
        break missingId;
      }

      id = R.id.miTitleTabs;
      MagicIndicator indicator = (MagicIndicator) m6.s_2.i(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      RoundRelativeLayout playerContainer = (RoundRelativeLayout) m6.s_2.i(id, rootView);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rlv_search;
      RecyclerView searchList = (RecyclerView) m6.s_2.i(id, rootView);
      if (searchList == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before tv_cancel and the later ids are checked. A missing id earlier in
      // the order still wins and reports as a NullPointerException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_cancel;
      TextView cancelText = (TextView) m6.s_2.i(id, rootView);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_cast_view;
      LinearLayout maskLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.tv_forbidden_view;
      TextView forbiddenText = (TextView) m6.s_2.i(id, rootView);
      if (forbiddenText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) m6.s_2.i(id, rootView);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 pager = (ViewPager2) m6.s_2.i(id, rootView);
      if (pager == null) {
        break missingId;
      }

      // Arguments are positional, and the constructor takes several LinearLayouts and TextViews
      // side by side. Reordering any of them compiles but binds the wrong views.
      return new FragmentLiveTvNewBinding(root, adsView, btnPremium, titleContainer, player,
          binding_emptyView, etSearch, group, premiumLayout, searchLayout, searchPreLayout,
          indicator, playerContainer, searchList, cancelText, maskLayout, forbiddenText, pager);
    }
    // Reached only by a break; id holds the id that yielded null, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
