/*
 * Binds the video search screen, fragment_search_video, to a holder of seventeen child views plus
 * its ConstraintLayout root. The children are five RecyclerViews, two SmartRefreshLayouts, two
 * CoordinatorLayouts, a NestedScrollView, image views and four TextViews. bind performs nineteen
 * id lookups in one fixed chain and constructs the holder only after every one succeeds; otherwise
 * it reports the first null result by resource name. Two of those views, img_ai and img_ai_top,
 * are checked but not kept. inflate loads the layout and always finishes in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewLookup;

public final class SearchVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the first view bind checks. If the layout lacks ct_ai_top, nothing else is looked up.
   */
  @NonNull
  public final ConstraintLayout ctAiTop;

  @NonNull
  public final ImageView imgAiLoading;

  @NonNull
  public final ImageView imgAiLoadingTop;

  /**
   * nts and ntsAi are both CoordinatorLayouts, while ntsSearch is a NestedScrollView, so the
   * shared prefix does not imply a shared type.
   */
  @NonNull
  public final CoordinatorLayout nts;

  @NonNull
  public final CoordinatorLayout ntsAi;

  @NonNull
  public final NestedScrollView ntsSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the view with id refreshLayout1. The field name differs from the id, so search the
   * layout for refreshLayout1 when tracing it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutSecondary;

  @NonNull
  public final RecyclerView rlvAiTop;

  @NonNull
  public final RecyclerView rlvSearch;

  @NonNull
  public final RecyclerView rlvSearchAi;

  @NonNull
  public final RecyclerView rlvSearchRecommend;

  @NonNull
  public final RecyclerView rlvSearchResult;

  @NonNull
  public final TextView tvAiTxt;

  @NonNull
  public final TextView tvAiTxtTop;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSearch;

  /**
   * All eighteen parameters are positional and many share a type, including five RecyclerViews and
   * four TextViews. An argument order that differs from bind's call still compiles but binds views
   * to the wrong fields.
   */
  public SearchVideoBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout ctAiTop,
      @NonNull ImageView imgAiLoading, @NonNull ImageView imgAiLoadingTop,
      @NonNull CoordinatorLayout nts, @NonNull CoordinatorLayout ntsAi,
      @NonNull NestedScrollView ntsSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SmartRefreshLayout refreshLayoutSecondary, @NonNull RecyclerView rlvAiTop,
      @NonNull RecyclerView rlvSearch, @NonNull RecyclerView rlvSearchAi,
      @NonNull RecyclerView rlvSearchRecommend, @NonNull RecyclerView rlvSearchResult,
      @NonNull TextView tvAiTxt, @NonNull TextView tvAiTxtTop, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvSearch) {
    // Stores references only; no view state is read or changed.
    this.root = root;
    this.ctAiTop = ctAiTop;
    this.imgAiLoading = imgAiLoading;
    this.imgAiLoadingTop = imgAiLoadingTop;
    this.nts = nts;
    this.ntsAi = ntsAi;
    this.ntsSearch = ntsSearch;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutSecondary = refreshLayoutSecondary;
    this.rlvAiTop = rlvAiTop;
    this.rlvSearch = rlvSearch;
    this.rlvSearchAi = rlvSearchAi;
    this.rlvSearchRecommend = rlvSearchRecommend;
    this.rlvSearchResult = rlvSearchResult;
    this.tvAiTxt = tvAiTxt;
    this.tvAiTxtTop = tvAiTxtTop;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, so getRoot and root always
    // refer to one view.
    return root;
  }

  @NonNull
  public static SearchVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check fails it names the view that failed.
    // For example, with seventeen views found and tv_recommend_title missing, the message names
    // tv_recommend_title and tv_search is never looked up.
    missingId: {
      id = R.id.ct_ai_top;
      ConstraintLayout ctAiTop = (ConstraintLayout) ViewLookup.findChild(R.id.ct_ai_top, rootView);
      if (ctAiTop != null) {
        // img_ai is required for binding but has no field, and the same holds for img_ai_top
        // below.
        id = R.id.img_ai;
        ImageView imgAi = (ImageView) ViewLookup.findChild(R.id.img_ai, rootView);
        if (imgAi != null) {
          id = R.id.img_ai_loading;
          ImageView imgAiLoading = (ImageView) ViewLookup.findChild(R.id.img_ai_loading, rootView);
          if (imgAiLoading != null) {
            id = R.id.img_ai_loading_top;
            ImageView imgAiLoadingTop = (ImageView) ViewLookup.findChild(R.id.img_ai_loading_top, rootView);
            if (imgAiLoadingTop != null) {
              id = R.id.img_ai_top;
              ImageView imgAiTop = (ImageView) ViewLookup.findChild(R.id.img_ai_top, rootView);
              if (imgAiTop != null) {
                id = R.id.nts;
                CoordinatorLayout nts = (CoordinatorLayout) ViewLookup.findChild(R.id.nts, rootView);
                if (nts != null) {
                  id = R.id.nts_ai;
                  CoordinatorLayout ntsAi = (CoordinatorLayout) ViewLookup.findChild(R.id.nts_ai, rootView);
                  if (ntsAi != null) {
                    id = R.id.nts_search;
                    NestedScrollView ntsSearch = (NestedScrollView) ViewLookup.findChild(R.id.nts_search, rootView);
                    if (ntsSearch != null) {
                      id = R.id.refreshLayout;
                      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewLookup.findChild(R.id.refreshLayout, rootView);
                      if (refreshLayout != null) {
                        // This second refresh container becomes the refreshLayoutSecondary field
                        // in the constructor call.
                        id = R.id.refreshLayout1;
                        SmartRefreshLayout refreshLayout1 = (SmartRefreshLayout) ViewLookup.findChild(R.id.refreshLayout1, rootView);
                        if (refreshLayout1 != null) {
                          id = R.id.rlv_ai_top;
                          RecyclerView rlvAiTop = (RecyclerView) ViewLookup.findChild(R.id.rlv_ai_top, rootView);
                          if (rlvAiTop != null) {
                            id = R.id.rlv_search;
                            RecyclerView rlvSearch = (RecyclerView) ViewLookup.findChild(R.id.rlv_search, rootView);
                            if (rlvSearch != null) {
                              id = R.id.rlv_search_ai;
                              RecyclerView rlvSearchAi = (RecyclerView) ViewLookup.findChild(R.id.rlv_search_ai, rootView);
                              if (rlvSearchAi != null) {
                                id = R.id.rlv_search_recommend;
                                RecyclerView rlvSearchRecommend = (RecyclerView) ViewLookup.findChild(R.id.rlv_search_recommend, rootView);
                                if (rlvSearchRecommend != null) {
                                  id = R.id.rlv_search_result;
                                  RecyclerView rlvSearchResult = (RecyclerView) ViewLookup.findChild(R.id.rlv_search_result, rootView);
                                  if (rlvSearchResult != null) {
                                    id = R.id.tv_ai_txt;
                                    TextView tvAiTxt = (TextView) ViewLookup.findChild(R.id.tv_ai_txt, rootView);
                                    if (tvAiTxt != null) {
                                      id = R.id.tv_ai_txt_top;
                                      TextView tvAiTxtTop = (TextView) ViewLookup.findChild(R.id.tv_ai_txt_top, rootView);
                                      if (tvAiTxtTop != null) {
                                        id = R.id.tv_recommend_title;
                                        TextView tvRecommendTitle = (TextView) ViewLookup.findChild(R.id.tv_recommend_title, rootView);
                                        if (tvRecommendTitle != null) {
                                          id = R.id.tv_search;
                                          TextView tvSearch = (TextView) ViewLookup.findChild(R.id.tv_search, rootView);
                                          if (tvSearch != null) {
                                            // The root is cast to ConstraintLayout only here,
                                            // after all nineteen lookups. A wrong root type
                                            // therefore surfaces as ClassCastException, and only
                                            // when every child exists.
                                            return new SearchVideoBinding((ConstraintLayout) rootView, ctAiTop, imgAiLoading, imgAiLoadingTop, nts, ntsAi, ntsSearch, refreshLayout, refreshLayout1, rlvAiTop, rlvSearch, rlvSearchAi, rlvSearchRecommend, rlvSearchResult, tvAiTxt, tvAiTxtTop, tvRecommendTitle, tvSearch);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reachable only by leaving the labeled block without returning, that is, after a null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overload with no parent, so the view is neither attached nor given parent layout params.
   */
  @NonNull
  public static SearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout's root and the cast in bind applies to
    // it. Passing the parent still lets the root pick up its layout params.
    View root = inflater.inflate(R.layout.fragment_search_video, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
