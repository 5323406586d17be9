/*
 * Binds layout_skeleton_home_poster_item, whose LinearLayout root has no required children, so
 * bind only casts the root. inflate builds the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;

public final class SkeletonHomePosterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SkeletonHomePosterItemBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonHomePosterItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return SkeletonHomePosterItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonHomePosterItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent only supplies layout parameters; a true attachToRoot needs a non-null root for
    // addView.
    final View view = inflater.inflate(R.layout.layout_skeleton_home_poster_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return SkeletonHomePosterItemBinding.bind(view);
  }

  @NonNull
  public static SkeletonHomePosterItemBinding bind(final @NonNull View rootView) {
    // With no child lookups, a null view is the only checked failure and throws
    // NullPointerException with message rootView. A non-LinearLayout root throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonHomePosterItemBinding((LinearLayout) rootView);
  }
}
