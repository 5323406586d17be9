/*
 * Wraps the activity_film_like layout. inflate builds the view tree and hands its root to bind.
 * bind checks eight child ids in a fixed order, wraps the title child in a DownloadTitleBinding,
 * and returns an object whose final fields hold the FrameLayout root and seven children. The first
 * id whose check yields null stops bind with a NullPointerException that names it, so a binding
 * from bind never carries a null child.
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

public final class FilmLikeBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public final ImageView imgSelect;

  public final LinearLayout llSelect;

  public final LinearLayout llSelectClick;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rlvLibs;

  /**
   * Holds a nested binding built from the title child, not the plain view, so that child's own
   * parts are reached through it.
   */
  public final DownloadTitleBinding title;

  public final TextView tvDelete;

  public FilmLikeBinding(FrameLayout root, ImageView imgSelect,
      LinearLayout llSelect, LinearLayout llSelectClick,
      SmartRefreshLayout refreshLayout, RecyclerView rlvLibs,
      DownloadTitleBinding title, TextView tvDelete) {
    this.root = root;
    this.imgSelect = imgSelect;
    this.llSelect = llSelect;
    this.llSelectClick = llSelectClick;
    this.refreshLayout = refreshLayout;
    this.rlvLibs = rlvLibs;
    this.title = title;
    this.tvDelete = tvDelete;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached.
   */
  public static FilmLikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilmLikeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only supplies layout params, and the view is
    // added below when attachToParent is true, so parent must be non-null in that case or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_film_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilmLikeBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed check jump straight to the error code after it; only a
    // run where every check passes reaches the return.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = (ImageView) m6.s_2.i(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_select_click;
      LinearLayout llSelectClick = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSelectClick == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_libs;
      RecyclerView rlvLibs = (RecyclerView) m6.s_2.i(id, rootView);
      if (rlvLibs == null) {
        break missingId;
      }

      // textView2 must be present for bind to succeed, even though the binding keeps no field for
      // it.
      id = R.id.textView2;
      TextView textView2 = (TextView) m6.s_2.i(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      // Runs before tv_delete is checked, so the title is bound even for a layout that lacks
      // tv_delete, and any failure inside this nested bind surfaces first.
      DownloadTitleBinding binding_title = DownloadTitleBinding.bind(title);

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) m6.s_2.i(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all checks pass; a root of another type throws
      // ClassCastException here.
      return new FilmLikeBinding((FrameLayout) rootView, imgSelect, llSelect, llSelectClick,
          refreshLayout, rlvLibs, binding_title, tvDelete);
    }
    // id still holds the value assigned just before the failed check; for example, with img_select
    // present and ll_select absent it is R.id.ll_select, and the message ends with that id's
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
