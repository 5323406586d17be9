/*
 * Binds the activity_search layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id. The constructor then stores
 * the views it found in public final fields, which callers use together with getRoot. bind checks
 * the children in a fixed order and stops at the first one that is absent. It reports that child
 * by its resource name in a NullPointerException, so a binding only exists when every lookup
 * succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.LayoutBinding;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import views.ViewFinder;

/**
 * Holds no state beyond the final view references set once in the constructor, so an instance
 * stays tied to the single view tree it was bound from.
 */
public final class ActivitySearchBinding implements LayoutBinding {
  /**
   * The view that was bound. getRoot returns it, and it is the view to pass to setContentView or
   * to add to a parent.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NativeAdsView adsView;

  @NonNull
  public final ConstraintLayout aiButton;

  @NonNull
  public final ConstraintLayout aiEdit;

  @NonNull
  public final ConstraintLayout ctPremiumFirst1;

  @NonNull
  public final ConstraintLayout ctPremiumFirst2;

  @NonNull
  public final ConstraintLayout ctPremiumFirst3;

  @NonNull
  public final ConstraintLayout ctTop1;

  @NonNull
  public final ConstraintLayout ctTop2;

  @NonNull
  public final ConstraintLayout ctTop3;

  @NonNull
  public final EditText edAi;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchAi;

  @NonNull
  public final Group groupHistory;

  @NonNull
  public final Group groupRank;

  @NonNull
  public final Group groupSearchResult;

  @NonNull
  public final Group groupTab;

  @NonNull
  public final FrameLayout imgAiClose;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgPremiumVip1;

  @NonNull
  public final ImageView imgPremiumVip2;

  @NonNull
  public final ImageView imgPremiumVip3;

  @NonNull
  public final ImageView imgTop1;

  @NonNull
  public final ImageView imgTop2;

  @NonNull
  public final ImageView imgTop3;

  @NonNull
  public final MagicIndicator miSearchTitleTabs;

  @NonNull
  public final RecyclerView rlvHistory;

  @NonNull
  public final RecyclerView rlvRanking;

  /**
   * When built through bind, this field holds the same ConstraintLayout instance as root, because
   * bind passes its root cast for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoreRankings;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  /**
   * The three score fields use DINMittelschriftStdTextView rather than TextView. bind casts each
   * lookup to that type, so a plain TextView under tv_score, tv_score2 or tv_score3 fails with a
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final DINMittelschriftStdTextView tvScore;

  @NonNull
  public final DINMittelschriftStdTextView tvScore2;

  @NonNull
  public final DINMittelschriftStdTextView tvScore3;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final View view7;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPreBg;

  @NonNull
  public final View viewPreBg2;

  @NonNull
  public final View viewPreBg3;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stores each argument unchanged and performs no checks. Code that calls this directly instead
   * of going through bind must supply non-null views itself, because the annotations are not
   * enforced at run time.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdsView adsView,
      @NonNull ConstraintLayout aiButton, @NonNull ConstraintLayout aiEdit,
      @NonNull ConstraintLayout ctPremiumFirst1, @NonNull ConstraintLayout ctPremiumFirst2,
      @NonNull ConstraintLayout ctPremiumFirst3, @NonNull ConstraintLayout ctTop1,
      @NonNull ConstraintLayout ctTop2, @NonNull ConstraintLayout ctTop3,
      @NonNull EditText edAi, @NonNull EditText etSearch, @NonNull FrameLayout flSearchAi,
      @NonNull Group groupHistory, @NonNull Group groupRank, @NonNull Group groupSearchResult,
      @NonNull Group groupTab, @NonNull FrameLayout imgAiClose, @NonNull ImageView imgClear,
      @NonNull ImageView imgPremiumVip1, @NonNull ImageView imgPremiumVip2,
      @NonNull ImageView imgPremiumVip3, @NonNull ImageView imgTop1, @NonNull ImageView imgTop2,
      @NonNull ImageView imgTop3, @NonNull MagicIndicator miSearchTitleTabs,
      @NonNull RecyclerView rlvHistory, @NonNull RecyclerView rlvRanking,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvMoreRankings, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull DINMittelschriftStdTextView tvScore,
      @NonNull DINMittelschriftStdTextView tvScore2,
      @NonNull DINMittelschriftStdTextView tvScore3, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3, @NonNull View view7,
      @NonNull View viewLine, @NonNull View viewPreBg, @NonNull View viewPreBg2,
      @NonNull View viewPreBg3, @NonNull ViewPager2 vp) {
    this.root = rootView;
    this.adsView = adsView;
    this.aiButton = aiButton;
    this.aiEdit = aiEdit;
    this.ctPremiumFirst1 = ctPremiumFirst1;
    this.ctPremiumFirst2 = ctPremiumFirst2;
    this.ctPremiumFirst3 = ctPremiumFirst3;
    this.ctTop1 = ctTop1;
    this.ctTop2 = ctTop2;
    this.ctTop3 = ctTop3;
    this.edAi = edAi;
    this.etSearch = etSearch;
    this.flSearchAi = flSearchAi;
    this.groupHistory = groupHistory;
    this.groupRank = groupRank;
    this.groupSearchResult = groupSearchResult;
    this.groupTab = groupTab;
    this.imgAiClose = imgAiClose;
    this.imgClear = imgClear;
    this.imgPremiumVip1 = imgPremiumVip1;
    this.imgPremiumVip2 = imgPremiumVip2;
    this.imgPremiumVip3 = imgPremiumVip3;
    this.imgTop1 = imgTop1;
    this.imgTop2 = imgTop2;
    this.imgTop3 = imgTop3;
    this.miSearchTitleTabs = miSearchTitleTabs;
    this.rlvHistory = rlvHistory;
    this.rlvRanking = rlvRanking;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvMoreRankings = tvMoreRankings;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvScore = tvScore;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.view7 = view7;
    this.viewLine = viewLine;
    this.viewPreBg = viewPreBg;
    this.viewPreBg2 = viewPreBg2;
    this.viewPreBg3 = viewPreBg3;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the view this binding was created from, as required by LayoutBinding; no lookup
    // happens here.
    return root;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. With no parent, the inflater has no ViewGroup from
    // which to build layout params for the root, so the root's own layout_width and layout_height
    // attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build layout params, and LayoutInflater then returns the inflated root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because a null parent here throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout that lacks a required child fails
    // here with the missing-view exception.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. The only way to
    // leave the block normally is the return after the last lookup succeeds.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id of the
      // view that was just found missing. For example, if ct_top2 is absent, the loop breaks with
      // id set to ct_top2, and the message names ct_top2, not ct_top1 or ct_top3.
      id = R.id.adsView;
      // The cast applies to whatever view carries this id. A view of another class here raises a
      // ClassCastException at once, while only a null result leads to the missing-view message.
      NativeAdsView adsView = (NativeAdsView) ViewFinder.findChild(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ct_ai_btn;
      ConstraintLayout aiButton = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (aiButton == null) {
        break missingId;
      }

      id = R.id.ct_ai_edit;
      ConstraintLayout aiEdit = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (aiEdit == null) {
        break missingId;
      }

      id = R.id.ct_premium_first1;
      ConstraintLayout ctPremiumFirst1 = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (ctPremiumFirst1 == null) {
        break missingId;
      }

      id = R.id.ct_premium_first2;
      ConstraintLayout ctPremiumFirst2 = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (ctPremiumFirst2 == null) {
        break missingId;
      }

      id = R.id.ct_premium_first3;
      ConstraintLayout ctPremiumFirst3 = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (ctPremiumFirst3 == null) {
        break missingId;
      }

      id = R.id.ct_top1;
      ConstraintLayout ctTop1 = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (ctTop1 == null) {
        break missingId;
      }

      id = R.id.ct_top2;
      ConstraintLayout ctTop2 = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (ctTop2 == null) {
        break missingId;
      }

      id = R.id.ct_top3;
      ConstraintLayout ctTop3 = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (ctTop3 == null) {
        break missingId;
      }

      id = R.id.ed_ai;
      EditText edAi = (EditText) ViewFinder.findChild(id, rootView);
      if (edAi == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) ViewFinder.findChild(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      // Views from this lookup onward, such as fl_banner, img_ai, ll_search, tv_history and the
      // tvLanguageTop and tvUnlockTop ids, are also required. A layout without any one of them
      // fails binding even though it has no matching field.
      id = R.id.fl_banner;
      FrameLayout flBanner = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_search_ai;
      FrameLayout flSearchAi = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (flSearchAi == null) {
        break missingId;
      }

      id = R.id.group_history;
      Group groupHistory = (Group) ViewFinder.findChild(id, rootView);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.group_rank;
      Group groupRank = (Group) ViewFinder.findChild(id, rootView);
      if (groupRank == null) {
        break missingId;
      }

      id = R.id.group_search_result;
      Group groupSearchResult = (Group) ViewFinder.findChild(id, rootView);
      if (groupSearchResult == null) {
        break missingId;
      }

      id = R.id.group_tab;
      Group groupTab = (Group) ViewFinder.findChild(id, rootView);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.img_ai;
      ImageView imgAi = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgAi == null) {
        break missingId;
      }

      id = R.id.img_ai1;
      ImageView imgAi1 = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgAi1 == null) {
        break missingId;
      }

      id = R.id.img_ai_close;
      FrameLayout imgAiClose = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (imgAiClose == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip1;
      ImageView imgPremiumVip1 = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgPremiumVip1 == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip2;
      ImageView imgPremiumVip2 = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgPremiumVip2 == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip3;
      ImageView imgPremiumVip3 = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgPremiumVip3 == null) {
        break missingId;
      }

      id = R.id.img_top1;
      ImageView imgTop1 = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgTop1 == null) {
        break missingId;
      }

      id = R.id.img_top2;
      ImageView imgTop2 = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgTop2 == null) {
        break missingId;
      }

      id = R.id.img_top3;
      ImageView imgTop3 = (ImageView) ViewFinder.findChild(id, rootView);
      if (imgTop3 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.miSearchTitleTabs;
      MagicIndicator miSearchTitleTabs = (MagicIndicator) ViewFinder.findChild(id, rootView);
      if (miSearchTitleTabs == null) {
        break missingId;
      }

      id = R.id.rlv_history;
      RecyclerView rlvHistory = (RecyclerView) ViewFinder.findChild(id, rootView);
      if (rlvHistory == null) {
        break missingId;
      }

      id = R.id.rlv_ranking;
      RecyclerView rlvRanking = (RecyclerView) ViewFinder.findChild(id, rootView);
      if (rlvRanking == null) {
        break missingId;
      }

      // The root cast comes only after all earlier children were found. If rootView is not a
      // ConstraintLayout, binding fails here with a ClassCastException instead of a missing-view
      // message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups continue in the same order as before. Because the first missing id ends the
      // search, a layout missing both tv_cancel and tv_time3 reports only tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewFinder.findChild(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) ViewFinder.findChild(id, rootView);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvLanguageTop1;
      DINMittelschriftStdTextView tvLanguageTop1 =
          (DINMittelschriftStdTextView) ViewFinder.findChild(id, rootView);
      if (tvLanguageTop1 == null) {
        break missingId;
      }

      id = R.id.tvLanguageTop2;
      DINMittelschriftStdTextView tvLanguageTop2 =
          (DINMittelschriftStdTextView) ViewFinder.findChild(id, rootView);
      if (tvLanguageTop2 == null) {
        break missingId;
      }

      id = R.id.tvLanguageTop3;
      DINMittelschriftStdTextView tvLanguageTop3 =
          (DINMittelschriftStdTextView) ViewFinder.findChild(id, rootView);
      if (tvLanguageTop3 == null) {
        break missingId;
      }

      id = R.id.tv_more_rankings;
      TextView tvMoreRankings = (TextView) ViewFinder.findChild(id, rootView);
      if (tvMoreRankings == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = (TextView) ViewFinder.findChild(id, rootView);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = (TextView) ViewFinder.findChild(id, rootView);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = (TextView) ViewFinder.findChild(id, rootView);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = (TextView) ViewFinder.findChild(id, rootView);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_score;
      DINMittelschriftStdTextView tvScore =
          (DINMittelschriftStdTextView) ViewFinder.findChild(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      DINMittelschriftStdTextView tvScore2 =
          (DINMittelschriftStdTextView) ViewFinder.findChild(id, rootView);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_score3;
      DINMittelschriftStdTextView tvScore3 =
          (DINMittelschriftStdTextView) ViewFinder.findChild(id, rootView);
      if (tvScore3 == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = (TextView) ViewFinder.findChild(id, rootView);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = (TextView) ViewFinder.findChild(id, rootView);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = (TextView) ViewFinder.findChild(id, rootView);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tvUnlockTop1;
      ImageView tvUnlockTop1 = (ImageView) ViewFinder.findChild(id, rootView);
      if (tvUnlockTop1 == null) {
        break missingId;
      }

      id = R.id.tvUnlockTop2;
      ImageView tvUnlockTop2 = (ImageView) ViewFinder.findChild(id, rootView);
      if (tvUnlockTop2 == null) {
        break missingId;
      }

      id = R.id.tvUnlockTop3;
      ImageView tvUnlockTop3 = (ImageView) ViewFinder.findChild(id, rootView);
      if (tvUnlockTop3 == null) {
        break missingId;
      }

      // These few views are kept as plain View with no cast, so any view class under view7,
      // view_line or the view_pre_bg ids is accepted.
      id = R.id.view7;
      View view7 = ViewFinder.findChild(id, rootView);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewFinder.findChild(id, rootView);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pre_bg;
      View viewPreBg = ViewFinder.findChild(id, rootView);
      if (viewPreBg == null) {
        break missingId;
      }

      id = R.id.view_pre_bg2;
      View viewPreBg2 = ViewFinder.findChild(id, rootView);
      if (viewPreBg2 == null) {
        break missingId;
      }

      id = R.id.view_pre_bg3;
      View viewPreBg3 = ViewFinder.findChild(id, rootView);
      if (viewPreBg3 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewFinder.findChild(id, rootView);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null. The argument order must match the
      // constructor's parameter order exactly, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new ActivitySearchBinding(root, adsView, aiButton, aiEdit,
          ctPremiumFirst1, ctPremiumFirst2, ctPremiumFirst3, ctTop1, ctTop2, ctTop3, edAi, etSearch,
          flSearchAi, groupHistory, groupRank, groupSearchResult, groupTab, imgAiClose, imgClear,
          imgPremiumVip1, imgPremiumVip2, imgPremiumVip3, imgTop1, imgTop2, imgTop3,
          miSearchTitleTabs, rlvHistory, rlvRanking, root, tvCancel, tvMoreRankings, tvName1, tvName2,
          tvName3, tvScore, tvScore2, tvScore3, tvTime1, tvTime2, tvTime3, view7, viewLine,
          viewPreBg, viewPreBg2, viewPreBg3, vp);
    }
    // Reached only through a break, with id holding the id of the first missing child.
    // getResourceName gives its full name in package:type/entry form, for example the entry
    // ct_top2 under type id. It throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a layout that lacks a required view, so callers that
    // catch missing bindings must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
