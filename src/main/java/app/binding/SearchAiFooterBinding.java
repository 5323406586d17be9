/*
 * Binds layout_search_ai_footer and keeps only the ConstraintLayout root. inflate builds the
 * layout detached, optionally attaches it, then calls bind. bind requires flDislike, flLike,
 * ivDislikeImageView, ivLikeImageView and lavLikeAnimationView, in that order, to yield non-null
 * results.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class SearchAiFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SearchAiFooterBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SearchAiFooterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAiFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent shapes the layout params only; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    final View root = inflater.inflate(R.layout.layout_search_ai_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAiFooterBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each check, so a null at ivLikeImageView, for example, reports
    // R.id.ivLikeImageView and lavLikeAnimationView is never checked.
    missingId: {
      id = R.id.flDislike;
      FrameLayout flDislike = (FrameLayout) s_2.i(id, rootView);
      if (flDislike == null) {
        break missingId;
      }

      id = R.id.flLike;
      FrameLayout flLike = (FrameLayout) s_2.i(id, rootView);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.ivDislikeImageView;
      ImageView ivDislikeImageView = (ImageView) s_2.i(id, rootView);
      if (ivDislikeImageView == null) {
        break missingId;
      }

      id = R.id.ivLikeImageView;
      ImageView ivLikeImageView = (ImageView) s_2.i(id, rootView);
      if (ivLikeImageView == null) {
        break missingId;
      }

      id = R.id.lavLikeAnimationView;
      // The result is cast to LottieAnimationView, so a different view class under this id throws
      // ClassCastException rather than the missing-id exception.
      LottieAnimationView lavLikeAnimationView = (LottieAnimationView) s_2.i(id, rootView);
      if (lavLikeAnimationView == null) {
        break missingId;
      }

      // The root cast runs only after all five checks pass.
      return new SearchAiFooterBinding((ConstraintLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
