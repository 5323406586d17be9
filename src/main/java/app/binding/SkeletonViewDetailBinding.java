/*
 * Binds the layout_skeleton_view_detail layout, whose root is a NestedScrollView. bind requires
 * four LinearLayouts in order: download, list, rate and share actions. Only the root is stored, so
 * the binding checks that these four exist but does not expose them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.hugewaves.vidiwave.R;

public final class SkeletonViewDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public SkeletonViewDetailBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonViewDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // The four action containers are checked in the order download, list, rate, share. For
      // example, with list and share both absent, the error names llSkeletonActionList.
      id = R.id.llSkeletonActionDownload;
      // Each of the four must be a LinearLayout. Any other class under these ids throws
      // ClassCastException at the cast.
      LinearLayout llSkeletonActionDownload = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSkeletonActionDownload == null) {
        break missingId;
      }

      id = R.id.llSkeletonActionList;
      LinearLayout llSkeletonActionList = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSkeletonActionList == null) {
        break missingId;
      }

      id = R.id.llSkeletonActionRate;
      LinearLayout llSkeletonActionRate = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSkeletonActionRate == null) {
        break missingId;
      }

      id = R.id.llSkeletonActionShare;
      LinearLayout llSkeletonActionShare = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSkeletonActionShare == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all four children are found.
      return new SkeletonViewDetailBinding((NestedScrollView) rootView);
    }
    // id still holds the id whose lookup returned null when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
