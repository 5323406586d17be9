/*
 * Binds the fragment_sport_video_main layout, whose root is a NestedScrollView holding popular and
 * related sections, like and share rows, a like image with a Lottie animation, two lists and two
 * section labels. bind checks fifteen children in a fixed order. It passes ten of them, plus the
 * root, to the constructor. The remaining five (the news "more" icon and row, the popular "more"
 * row and both label titles) must exist but are not exposed as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.RecyclerViewAtViewPager2;
import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

/**
 * The fields are final and set once by the constructor, so each one keeps the view found by bind.
 */
public final class FragmentSportVideoMainBinding implements LayoutBinding {
  public final NestedScrollView root;
  public final ConstraintLayout ctPopular;
  public final ConstraintLayout ctRelate;
  /**
   * The like image and the Lottie animation are exposed side by side; the binding itself does not
   * coordinate them.
   */
  public final ImageView ivDetailLikeImageView;
  public final LottieAnimationView lavDetailLikeAnimationView;
  public final LinearLayout llLike;
  public final LinearLayout llShare;
  /**
   * Both lists are typed as RecyclerViewAtViewPager2, and bind casts to that type. A plain
   * RecyclerView with either id fails with ClassCastException.
   */
  public final RecyclerViewAtViewPager2 rlvNews;
  public final RecyclerViewAtViewPager2 rlvPopular;
  /**
   * The two label views are plain View fields, so any view type with these ids satisfies bind.
   */
  public final View vNewsLabel;
  public final View vPopularLabel;

  public FragmentSportVideoMainBinding(NestedScrollView root, ConstraintLayout ctPopular,
      ConstraintLayout ctRelate, ImageView ivDetailLikeImageView,
      LottieAnimationView lavDetailLikeAnimationView, LinearLayout llLike, LinearLayout llShare,
      RecyclerViewAtViewPager2 rlvNews, RecyclerViewAtViewPager2 rlvPopular, View vNewsLabel,
      View vPopularLabel) {
    this.root = root;
    this.ctPopular = ctPopular;
    this.ctRelate = ctRelate;
    this.ivDetailLikeImageView = ivDetailLikeImageView;
    this.lavDetailLikeAnimationView = lavDetailLikeAnimationView;
    this.llLike = llLike;
    this.llShare = llShare;
    this.rlvNews = rlvNews;
    this.rlvPopular = rlvPopular;
    this.vNewsLabel = vNewsLabel;
    this.vPopularLabel = vPopularLabel;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The first id that cannot be found stops the scan and is named in the exception. For example,
   * if ctRelate is absent, the ivDetailLikeImageView check never runs.
   */
  public static FragmentSportVideoMainBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout ctPopular = (ConstraintLayout) ViewLookup.findChildViewById(R.id.ctPopular, rootView);
      if (ctPopular == null) {
        id = R.id.ctPopular;
        break missingId;
      }

      ConstraintLayout ctRelate = (ConstraintLayout) ViewLookup.findChildViewById(R.id.ctRelate, rootView);
      if (ctRelate == null) {
        id = R.id.ctRelate;
        break missingId;
      }

      ImageView ivDetailLikeImageView =
          (ImageView) ViewLookup.findChildViewById(R.id.ivDetailLikeImageView, rootView);
      if (ivDetailLikeImageView == null) {
        id = R.id.ivDetailLikeImageView;
        break missingId;
      }

      // ivNewsMore must exist for bind to succeed, yet it is not kept. Callers find it through
      // getRoot.
      ImageView ivNewsMore = (ImageView) ViewLookup.findChildViewById(R.id.ivNewsMore, rootView);
      if (ivNewsMore == null) {
        id = R.id.ivNewsMore;
        break missingId;
      }

      LottieAnimationView lavDetailLikeAnimationView =
          (LottieAnimationView) ViewLookup.findChildViewById(R.id.lavDetailLikeAnimationView, rootView);
      if (lavDetailLikeAnimationView == null) {
        id = R.id.lavDetailLikeAnimationView;
        break missingId;
      }

      LinearLayout llLike = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_like, rootView);
      if (llLike == null) {
        id = R.id.ll_like;
        break missingId;
      }

      // Both "more" rows are checked here in sequence with the shared like and share rows.
      // Removing any of them from the layout makes bind throw.
      LinearLayout llNewsMore = (LinearLayout) ViewLookup.findChildViewById(R.id.llNewsMore, rootView);
      if (llNewsMore == null) {
        id = R.id.llNewsMore;
        break missingId;
      }

      LinearLayout llPopularMore = (LinearLayout) ViewLookup.findChildViewById(R.id.llPopularMore, rootView);
      if (llPopularMore == null) {
        id = R.id.llPopularMore;
        break missingId;
      }

      LinearLayout llShare = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_share, rootView);
      if (llShare == null) {
        id = R.id.ll_share;
        break missingId;
      }

      RecyclerViewAtViewPager2 rlvNews =
          (RecyclerViewAtViewPager2) ViewLookup.findChildViewById(R.id.rlvNews, rootView);
      if (rlvNews == null) {
        id = R.id.rlvNews;
        break missingId;
      }

      RecyclerViewAtViewPager2 rlvPopular =
          (RecyclerViewAtViewPager2) ViewLookup.findChildViewById(R.id.rlvPopular, rootView);
      if (rlvPopular == null) {
        id = R.id.rlvPopular;
        break missingId;
      }

      // The label titles are required TextViews but are not stored; only the vNewsLabel and
      // vPopularLabel views that follow are kept.
      TextView tvNewsLabelTitle = (TextView) ViewLookup.findChildViewById(R.id.tvNewsLabelTitle, rootView);
      if (tvNewsLabelTitle == null) {
        id = R.id.tvNewsLabelTitle;
        break missingId;
      }

      TextView tvPopularLabelTitle =
          (TextView) ViewLookup.findChildViewById(R.id.tvPopularLabelTitle, rootView);
      if (tvPopularLabelTitle == null) {
        id = R.id.tvPopularLabelTitle;
        break missingId;
      }

      // This lookup has no cast, so only the presence of the id matters, not the view type.
      View vNewsLabel = ViewLookup.findChildViewById(R.id.vNewsLabel, rootView);
      if (vNewsLabel == null) {
        id = R.id.vNewsLabel;
        break missingId;
      }

      View vPopularLabel = ViewLookup.findChildViewById(R.id.vPopularLabel, rootView);
      if (vPopularLabel == null) {
        id = R.id.vPopularLabel;
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all fifteen checks pass. A different
      // root type throws ClassCastException at this point.
      return new FragmentSportVideoMainBinding((NestedScrollView) rootView, ctPopular, ctRelate,
          ivDetailLikeImageView, lavDetailLikeAnimationView, llLike, llShare, rlvNews, rlvPopular,
          vNewsLabel, vPopularLabel);
    }
    // The error names the failed id as a resource name, not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSportVideoMainBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentSportVideoMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is attached to parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sport_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
