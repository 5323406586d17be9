/*
 * Binds the subscription screen: a LinearLayout root that holds a SmartRefreshLayout, a
 * RecyclerView and an included title section. bind checks the three IDs in order and hands the
 * title's subtree to TitleBinding.bind. It then builds the binding, so callers reach the title's
 * children through a nested binding instead of raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewFinder;

public final class SubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvSubscribe;

  /**
   * A nested binding for the included title subtree rather than a plain view.
   */
  @NonNull
  public final TitleBinding title;

  public SubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvSubscribe,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvSubscribe = rlvSubscribe;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater returns the layout's own LinearLayout
    // root, and attaching is done separately, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // The cast throws ClassCastException if the view with this ID is not a SmartRefreshLayout.
      // Only a null result takes the missing-ID path.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_subscribe;
      RecyclerView rlvSubscribe = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rlvSubscribe == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it becomes the root for the nested bind below.
      View title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      // No handler surrounds this call, so whatever TitleBinding.bind throws leaves this method
      // unchanged instead of going through the missing-ID message.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SubscribeBinding((LinearLayout) rootView, refreshLayout, rlvSubscribe,
          binding_title);
    }
    // The message names only the first missing ID, such as the rlv_subscribe resource when the
    // list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
