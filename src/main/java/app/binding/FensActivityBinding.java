/*
 * Binds the activity_fens layout, whose LinearLayout root holds a SmartRefreshLayout, a
 * RecyclerView and an included title bar. inflate builds the tree, and bind resolves each child by
 * id. The title view is handed to TitleBinding.bind, so the nested binding is built from the same
 * tree. Any missing id ends in a NullPointerException naming it.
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

public final class FensActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvFens;

  @NonNull
  public final TitleBinding titleBar;

  public FensActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvFens,
      @NonNull TitleBinding titleBar) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.rlvFens = rlvFens;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FensActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FensActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: the parent is used for layout params only, and the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FensActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_fens;
      RecyclerView rlvFens = (RecyclerView) m6.s_2.i(id, rootView);
      if (rlvFens == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and passed whole to TitleBinding.bind, which builds the nested
      // binding for the title bar from it.
      View title = m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      // Any exception thrown inside TitleBinding.bind propagates from here directly, not through
      // the missingId path below.
      TitleBinding titleBar = TitleBinding.bind(title);

      return new FensActivityBinding((LinearLayout) rootView, refreshLayout, rlvFens, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
