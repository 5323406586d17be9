/*
 * Binds the fragment_detail_nav_similar layout, whose root is a ConstraintLayout, and exposes the
 * root plus the child views that callers fill in. inflate lays out the layout and forwards to
 * bind. bind checks thirteen ids in order, stops at the first whose lookup returns null, and
 * builds the object only when all pass. It passes the views it keeps to the constructor in
 * parameter order. Every field is final and set once, so a binding always refers to the tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Binding for R.layout.fragment_detail_nav_similar. Exposes twelve child views. tvDetailSimilarLabel
 * is required by bind but has no field.
 */
@SuppressWarnings("all")
public final class DetailNavSimilarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NativeAdsView adsView;

  @NonNull
  public final ConstraintLayout clFunctions;

  @NonNull
  public final LinearLayout llSelectMore;

  @NonNull
  public final TextView moreSeason;

  @NonNull
  public final RecyclerView rvDetailActors;

  @NonNull
  public final RecyclerView rvDetailDramas;

  @NonNull
  public final RecyclerView rvDetailSimilar;

  @NonNull
  public final ImageView sortList;

  @NonNull
  public final TextView tvDetailIntroduction;

  @NonNull
  public final TextView tvDetailSelectLabel;

  /**
   * Declared as plain View. bind stores whatever object the lookup returns for this id, with no
   * narrower cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final NestedScrollView detailContent;

  /**
   * bind passes arguments positionally. Reordering these parameters without matching the call in
   * bind would silently swap same-typed views, such as the three RecyclerViews or the TextViews,
   * without any compile error.
   */
  public DetailNavSimilarBinding(@NonNull ConstraintLayout root, @NonNull NativeAdsView adsView,
      @NonNull ConstraintLayout clFunctions, @NonNull LinearLayout llSelectMore,
      @NonNull TextView moreSeason, @NonNull RecyclerView rvDetailActors,
      @NonNull RecyclerView rvDetailDramas, @NonNull RecyclerView rvDetailSimilar,
      @NonNull ImageView sortList, @NonNull TextView tvDetailIntroduction,
      @NonNull TextView tvDetailSelectLabel, @NonNull View loadingView,
      @NonNull NestedScrollView detailContent) {
    this.root = root;
    this.adsView = adsView;
    this.clFunctions = clFunctions;
    this.llSelectMore = llSelectMore;
    this.moreSeason = moreSeason;
    this.rvDetailActors = rvDetailActors;
    this.rvDetailDramas = rvDetailDramas;
    this.rvDetailSimilar = rvDetailSimilar;
    this.sortList = sortList;
    this.tvDetailIntroduction = tvDetailIntroduction;
    this.tvDetailSelectLabel = tvDetailSelectLabel;
    this.loadingView = loadingView;
    this.detailContent = detailContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DetailNavSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNavSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while returning the
    // layout root itself for bind. Attaching is done by hand afterward, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_nav_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNavSimilarBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup. A break therefore carries the id that failed out to
    // the message built after the block.
    missingId: {
      id = R.id.adsView;
      // Each cast throws ClassCastException, not the NullPointerException below, when a view with
      // the id exists but is of another type.
      NativeAdsView adsView = (NativeAdsView) s_2.i(R.id.adsView, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.clFunctions;
      ConstraintLayout clFunctions = (ConstraintLayout) s_2.i(R.id.clFunctions, rootView);
      if (clFunctions == null) {
        break missingId;
      }

      id = R.id.ll_select_more;
      LinearLayout llSelectMore = (LinearLayout) s_2.i(R.id.ll_select_more, rootView);
      if (llSelectMore == null) {
        break missingId;
      }

      id = R.id.more_season;
      TextView moreSeason = (TextView) s_2.i(R.id.more_season, rootView);
      if (moreSeason == null) {
        break missingId;
      }

      id = R.id.rvDetailActors;
      RecyclerView rvDetailActors = (RecyclerView) s_2.i(R.id.rvDetailActors, rootView);
      if (rvDetailActors == null) {
        break missingId;
      }

      id = R.id.rvDetailDramas;
      RecyclerView rvDetailDramas = (RecyclerView) s_2.i(R.id.rvDetailDramas, rootView);
      if (rvDetailDramas == null) {
        break missingId;
      }

      id = R.id.rvDetailSimilar;
      RecyclerView rvDetailSimilar = (RecyclerView) s_2.i(R.id.rvDetailSimilar, rootView);
      if (rvDetailSimilar == null) {
        break missingId;
      }

      id = R.id.sort_list;
      ImageView sortList = (ImageView) s_2.i(R.id.sort_list, rootView);
      if (sortList == null) {
        break missingId;
      }

      id = R.id.tvDetailIntroduction;
      TextView tvDetailIntroduction = (TextView) s_2.i(R.id.tvDetailIntroduction, rootView);
      if (tvDetailIntroduction == null) {
        break missingId;
      }

      id = R.id.tvDetailSelectLabel;
      TextView tvDetailSelectLabel = (TextView) s_2.i(R.id.tvDetailSelectLabel, rootView);
      if (tvDetailSelectLabel == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // No cast here, so a view of any class with this id passes the check.
      View loadingView = s_2.i(R.id.loadingView, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.detailContent;
      NestedScrollView detailContent = (NestedScrollView) s_2.i(R.id.detailContent, rootView);
      if (detailContent == null) {
        break missingId;
      }

      // This last check only guards presence. If this id is removed from the layout, bind still
      // throws even though no field depends on the view.
      id = R.id.tvDetailSimilarLabel;
      TextView tvDetailSimilarLabel = (TextView) s_2.i(R.id.tvDetailSimilarLabel, rootView);
      if (tvDetailSimilarLabel == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new DetailNavSimilarBinding((ConstraintLayout) rootView, adsView, clFunctions,
          llSelectMore, moreSeason, rvDetailActors, rvDetailDramas, rvDetailSimilar, sortList,
          tvDetailIntroduction, tvDetailSelectLabel, loadingView, detailContent);
    }
    // For example, if every id up to rvDetailActors is found but rvDetailDramas is not, id holds
    // R.id.rvDetailDramas and the message names it. ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
