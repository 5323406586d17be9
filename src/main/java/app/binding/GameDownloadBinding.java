/*
 * Checks that the game download layout, game_download_layuot, contains its ProgressBar and
 * TextView, then wraps its LinearLayout root. The two children are required but not kept as
 * fields, so callers reach them through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

public final class GameDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public GameDownloadBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GameDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If down_pb is found but down_tv is not, the thrown message
    // names down_tv.
    missingId: {
      id = R.id.down_pb;
      ProgressBar downPb = (ProgressBar) ViewLookup.findChild(R.id.down_pb, rootView);
      if (downPb != null) {
        id = R.id.down_tv;
        TextView downTv = (TextView) ViewLookup.findChild(R.id.down_tv, rootView);
        if (downTv != null) {
          return new GameDownloadBinding((LinearLayout) rootView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static GameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_download_layuot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
