/*
 * Binds the activity_collection layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up each required child by id in a fixed order and casts it to its widget
 * type. The first child that cannot be found ends binding with a NullPointerException naming its
 * id, so a caller gets either a fully filled binding or an exception. The child with id title is
 * not stored as a plain view but wrapped in a TitleBarBinding2 through that class's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class ActivityCollectionBinding implements RootBinding {
  public final FrameLayout root;

  public final ImageView imgSelect;

  public final LinearLayout llSelect;

  public final LinearLayout llSelectClick;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rlvLibs;

  /**
   * Built by passing the view with id title to TitleBarBinding2.bind, not by a cast.
   */
  public final TitleBarBinding2 titleBinding;

  public final TextView tvDelete;

  public ActivityCollectionBinding(FrameLayout root, ImageView imgSelect,
      LinearLayout llSelect, LinearLayout llSelectClick,
      SmartRefreshLayout refreshLayout, RecyclerView rlvLibs,
      TitleBarBinding2 titleBinding, TextView tvDelete) {
    this.root = root;
    this.imgSelect = imgSelect;
    this.llSelect = llSelect;
    this.llSelectClick = llSelectClick;
    this.refreshLayout = refreshLayout;
    this.rlvLibs = rlvLibs;
    this.titleBinding = titleBinding;
    this.tvDelete = tvDelete;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  public static ActivityCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater can still take layout params from parent without
    // adding the view; adding happens below only on request. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCollectionBinding bind(View rootView) {
    // The id of the view looked up last is reported when a required view is missing.
    int id;
    // Each break leaves the block for the throw below, so the first missing view in this order
    // decides the message. For example, if both ll_select and rlv_libs are absent, ll_select is
    // named.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_select_click;
      LinearLayout llSelectClick = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llSelectClick == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_libs;
      RecyclerView rlvLibs = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rlvLibs == null) {
        break missingId;
      }

      // textView2 must be present for binding to succeed, although the binding keeps no field for
      // it.
      id = R.id.textView2;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      // The title bar binding is built here, before the tv_delete lookup, so it runs even when
      // tv_delete turns out to be missing.
      TitleBarBinding2 titleBinding = TitleBarBinding2.bind(title);

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityCollectionBinding((FrameLayout) rootView, imgSelect, llSelect,
          llSelectClick, refreshLayout, rlvLibs, titleBinding, tvDelete);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
