/*
 * Binds the fragment_home layout to typed fields. inflate builds the layout detached from any
 * parent, adds it to the parent only when asked, and hands the root to bind. bind passes each
 * required id with the root to s_2.i in a fixed order and null-checks the result. It returns an
 * instance holding the root and thirteen child views, or throws naming the first id that gave
 * null. top_barrier and tv_parental are required but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it received, so the layout's outermost element must be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * Filled from id constraintLayout4, not from an id matching the field name.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Filled from id flHomePager.
   */
  public final ViewPager2 homePager;

  public final ImageView imgAdTop;

  public final ImageView ivExitParental;

  public final ImageView ivFilterSearch;

  public final ImageView ivRateLevel;

  public final ImageView ivSearch;

  public final LinearLayout llEarnMoney;

  /**
   * Typed RelativeLayout; bind casts the ll_parental_mode view to this type.
   */
  public final RelativeLayout llParentalMode;

  public final LinearLayout llSearch;

  /**
   * Filled from id miTitleTabs.
   */
  public final MagicIndicator titleTabs;

  /**
   * Filled from id title, cast to LinearLayout in this layout.
   */
  public final LinearLayout titleLayout;

  public final TextView tvSearch;

  /**
   * Stores every argument as given, with no null checks; bind calls it only after every lookup
   * returned non-null.
   */
  public HomeFragmentBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      ViewPager2 homePager, ImageView imgAdTop, ImageView ivExitParental,
      ImageView ivFilterSearch, ImageView ivRateLevel, ImageView ivSearch,
      LinearLayout llEarnMoney, RelativeLayout llParentalMode, LinearLayout llSearch,
      MagicIndicator titleTabs, LinearLayout titleLayout, TextView tvSearch) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.homePager = homePager;
    this.imgAdTop = imgAdTop;
    this.ivExitParental = ivExitParental;
    this.ivFilterSearch = ivFilterSearch;
    this.ivRateLevel = ivRateLevel;
    this.ivSearch = ivSearch;
    this.llEarnMoney = llEarnMoney;
    this.llParentalMode = llParentalMode;
    this.llSearch = llSearch;
    this.titleTabs = titleTabs;
    this.titleLayout = titleLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout params declared on the layout's root have no parent to be
   * resolved against.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and attaching is done separately below; with attachToParent true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeFragmentBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, and id still holds the id
    // that failed; for example, if iv_search gives null, the six lookups before it succeeded and
    // the message names iv_search.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout contentLayout = (ConstraintLayout) s_2.i(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.flHomePager;
      // Each cast runs before its null check, so a view of the wrong type throws
      // ClassCastException instead of the missing-view error.
      ViewPager2 homePager = (ViewPager2) s_2.i(id, rootView);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.img_ad_top;
      ImageView imgAdTop = (ImageView) s_2.i(id, rootView);
      if (imgAdTop == null) {
        break missingId;
      }

      id = R.id.iv_exit_parental;
      ImageView ivExitParental = (ImageView) s_2.i(id, rootView);
      if (ivExitParental == null) {
        break missingId;
      }

      id = R.id.ivFilterSearch;
      ImageView ivFilterSearch = (ImageView) s_2.i(id, rootView);
      if (ivFilterSearch == null) {
        break missingId;
      }

      id = R.id.iv_rate_level;
      ImageView ivRateLevel = (ImageView) s_2.i(id, rootView);
      if (ivRateLevel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) s_2.i(id, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_earn_money;
      LinearLayout llEarnMoney = (LinearLayout) s_2.i(id, rootView);
      if (llEarnMoney == null) {
        break missingId;
      }

      id = R.id.ll_parental_mode;
      RelativeLayout llParentalMode = (RelativeLayout) s_2.i(id, rootView);
      if (llParentalMode == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) s_2.i(id, rootView);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.miTitleTabs;
      MagicIndicator titleTabs = (MagicIndicator) s_2.i(id, rootView);
      if (titleTabs == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout titleLayout = (LinearLayout) s_2.i(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      // top_barrier and tv_parental are checked only to require them; their values are dropped
      // after the check.
      id = R.id.top_barrier;
      Barrier topBarrier = (Barrier) s_2.i(id, rootView);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tv_parental;
      TextView tvParental = (TextView) s_2.i(id, rootView);
      if (tvParental == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) s_2.i(id, rootView);
      if (tvSearch == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, contentLayout, homePager,
          imgAdTop, ivExitParental, ivFilterSearch, ivRateLevel, ivSearch, llEarnMoney,
          llParentalMode, llSearch, titleTabs, titleLayout, tvSearch);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
