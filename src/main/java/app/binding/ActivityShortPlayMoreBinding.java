/*
 * Wraps the inflated activity_short_play_more layout and holds its root ConstraintLayout, the
 * close row, the refresh container and the shorts RecyclerView as public final fields. Callers
 * either call inflate, which builds the layout and hands the resulting view to bind, or call bind
 * directly on an existing view. bind checks four ids in a fixed order and builds the object only
 * when every check passes; otherwise it throws, naming the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import m6.s_2;

public final class ActivityShortPlayMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView shortsList;

  public ActivityShortPlayMoreBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout closeLayout, @NonNull final SmartRefreshLayout refreshLayout,
      @NonNull final RecyclerView shortsList) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.refreshLayout = refreshLayout;
    this.shortsList = shortsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityShortPlayMoreBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlayMoreBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching waits
    // for the next step so that bind sees the same root either way. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.activity_short_play_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortPlayMoreBinding bind(@NonNull final View rootView) {
    int id;
    // Each id is written to id before its lookup, so a break leaves the failing id for the message
    // below; e.g. if the refreshLayout result is null, the exception names R.id.refreshLayout and
    // rlv_shorts and title are never checked.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = (LinearLayout) s_2.i(id, rootView);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_shorts;
      RecyclerView rlvShorts = (RecyclerView) s_2.i(id, rootView);
      if (rlvShorts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all four checks pass, so a root of another
      // type throws ClassCastException here instead of the missing-id exception.
      return new ActivityShortPlayMoreBinding((ConstraintLayout) rootView, llClose, refreshLayout,
          rlvShorts);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
