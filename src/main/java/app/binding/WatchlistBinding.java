/*
 * Binds the watchlist screen, activity_watchlis_new, whose root is a LinearLayout, to a holder
 * with eight child views: an overlay, start and close containers, a SmartRefreshLayout, a
 * RecyclerView and two text views. bind walks ten id lookups in order and returns the holder once
 * all succeed. Otherwise it throws a NullPointerException naming the first id that was not found.
 * Two checked views, root_view and tv_start, are required but have no field. inflate loads the
 * layout and ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewLookup;

public final class WatchlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final ConstraintLayout ctStart;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Typed as RelativeLayout, unlike llClose. bind casts the ll_start view to this type, so
   * changing that view's class in the layout breaks the cast.
   */
  @NonNull
  public final RelativeLayout llStart;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvWatch;

  /**
   * Bound from id textView3, not from an id named after the field.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Bound from id tv_title.
   */
  @NonNull
  public final TextView title;

  public WatchlistBinding(@NonNull LinearLayout root, @NonNull View backgroundOverlay,
      @NonNull ConstraintLayout ctStart, @NonNull LinearLayout llClose,
      @NonNull RelativeLayout llStart, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvWatch, @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.backgroundOverlay = backgroundOverlay;
    this.ctStart = ctStart;
    this.llClose = llClose;
    this.llStart = llStart;
    this.refreshLayout = refreshLayout;
    this.rlvWatch = rlvWatch;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WatchlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_overlay;
      // Kept as a plain View with no cast, so a view of any type with id background_overlay
      // passes.
      View backgroundOverlay = ViewLookup.findChild(R.id.background_overlay, rootView);
      if (backgroundOverlay != null) {
        id = R.id.ct_start;
        ConstraintLayout ctStart = (ConstraintLayout) ViewLookup.findChild(R.id.ct_start, rootView);
        if (ctStart != null) {
          id = R.id.ll_close;
          LinearLayout llClose = (LinearLayout) ViewLookup.findChild(R.id.ll_close, rootView);
          if (llClose != null) {
            id = R.id.ll_start;
            RelativeLayout llStart = (RelativeLayout) ViewLookup.findChild(R.id.ll_start, rootView);
            if (llStart != null) {
              id = R.id.refreshLayout;
              SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewLookup.findChild(R.id.refreshLayout, rootView);
              if (refreshLayout != null) {
                id = R.id.rlv_watch;
                RecyclerView rlvWatch = (RecyclerView) ViewLookup.findChild(R.id.rlv_watch, rootView);
                if (rlvWatch != null) {
                  // root_view must exist as a RelativeLayout found from rootView, and only its
                  // presence is checked.
                  id = R.id.root_view;
                  RelativeLayout rootViewId = (RelativeLayout) ViewLookup.findChild(R.id.root_view, rootView);
                  if (rootViewId != null) {
                    id = R.id.textView3;
                    TextView subtitle = (TextView) ViewLookup.findChild(R.id.textView3, rootView);
                    if (subtitle != null) {
                      id = R.id.tv_start;
                      TextView tvStart = (TextView) ViewLookup.findChild(R.id.tv_start, rootView);
                      if (tvStart != null) {
                        id = R.id.tv_title;
                        TextView title = (TextView) ViewLookup.findChild(R.id.tv_title, rootView);
                        if (title != null) {
                          // Argument order follows the constructor. subtitle comes from textView3
                          // and title from tv_title, and both are TextViews, so swapping them
                          // would still compile.
                          return new WatchlistBinding((LinearLayout) rootView, backgroundOverlay,
                              ctStart, llClose, llStart, refreshLayout, rlvWatch, subtitle, title);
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the LinearLayout root itself, which bind needs
    // for its cast. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_watchlis_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
