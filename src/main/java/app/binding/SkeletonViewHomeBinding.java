/*
 * Binds the home skeleton placeholder layout, whose root is a LinearLayout. bind checks eight ids
 * in order, from llGotoDetail to view3, and throws NullPointerException naming the first absent
 * one. Four of the checked children are kept as plain View fields, and the scroll view, banner and
 * two name labels are only required to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.layout_skeleton_view_home} layout resources. */
public final class SkeletonViewHomeBinding implements ViewBinding {

  @NotNull public final LinearLayout rootView;

  /**
   * Typed as View, so the layout may use any view class for this id; the same holds for
   * llHomeLike, tvHomePlay and view3.
   */
  @NotNull public final View llGotoDetail;

  @NotNull public final View llHomeLike;

  @NotNull public final View tvHomePlay;

  @NotNull public final View view3;

  public SkeletonViewHomeBinding(@NotNull LinearLayout rootView, @NotNull View llGotoDetail,
      @NotNull View llHomeLike, @NotNull View tvHomePlay, @NotNull View view3) {
    this.rootView = rootView;
    this.llGotoDetail = llGotoDetail;
    this.llHomeLike = llHomeLike;
    this.tvHomePlay = tvHomePlay;
    this.view3 = view3;
  }

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  @NotNull
  public static SkeletonViewHomeBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SkeletonViewHomeBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The skeleton is inflated detached and added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SkeletonViewHomeBinding bind(@NotNull View rootView) {
    // id records each id before its lookup, so a break leaves it on the view that was not found.
    int id;
    missingId: {
      id = R.id.llGotoDetail;
      View llGotoDetail = s_2.i(id, rootView);
      if (llGotoDetail == null) {
        break missingId;
      }

      id = R.id.llHomeLike;
      View llHomeLike = s_2.i(id, rootView);
      if (llHomeLike == null) {
        break missingId;
      }

      id = R.id.nsvHomeScroll;
      // nsvHomeScroll must be a NestedScrollView, and sdvHomeBanner below must be an ImageView;
      // otherwise the cast throws ClassCastException.
      NestedScrollView nsvHomeScroll = (NestedScrollView) s_2.i(id, rootView);
      if (nsvHomeScroll == null) {
        break missingId;
      }

      id = R.id.sdvHomeBanner;
      ImageView sdvHomeBanner = (ImageView) s_2.i(id, rootView);
      if (sdvHomeBanner == null) {
        break missingId;
      }

      id = R.id.tvHomePlay;
      View tvHomePlay = s_2.i(id, rootView);
      if (tvHomePlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = (TextView) s_2.i(id, rootView);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = s_2.i(id, rootView);
      if (view3 == null) {
        break missingId;
      }

      // This runs only after all eight lookups have succeeded; the four stored children are passed
      // in the same order as the fields are declared.
      return new SkeletonViewHomeBinding((LinearLayout) rootView, llGotoDetail, llHomeLike,
          tvHomePlay, view3);
    }
    // The id from the failed step becomes a resource name in the message, for example the tv_name1
    // entry if that label was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
