/*
 * Wraps the fragment_bottom_film_launage_download layout, whose root is a CoordinatorLayout, in a
 * ViewBinding that keeps only that root. Both inflate overloads lay out the layout and end in
 * bind, and a view that is already inflated can go straight to bind. bind checks six child ids in
 * a fixed order and throws at the first one whose lookup returns null. A binding object therefore
 * exists only for a tree that holds all six.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

@SuppressWarnings("all")
public final class BottomFilmLanguageDownloadBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  public BottomFilmLanguageDownloadBinding(@NonNull CoordinatorLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BottomFilmLanguageDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFilmLanguageDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, but the
    // call returns the layout root rather than the parent, which is what bind needs. Attaching is
    // then done by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_film_launage_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFilmLanguageDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the first missing id in it for the
    // exception message after the block.
    missingId: {
      id = R.id.ct_title;
      ConstraintLayout ctTitle = (ConstraintLayout) s_2.i(R.id.ct_title, rootView);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.remain_layout;
      LinearLayout remainLayout = (LinearLayout) s_2.i(R.id.remain_layout, rootView);
      if (remainLayout == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = (TextView) s_2.i(R.id.remain_time, rootView);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.rlv_download;
      RecyclerView rlvDownload = (RecyclerView) s_2.i(R.id.rlv_download, rootView);
      if (rlvDownload == null) {
        break missingId;
      }

      id = R.id.rlv_resolution;
      RecyclerView rlvResolution = (RecyclerView) s_2.i(R.id.rlv_resolution, rootView);
      if (rlvResolution == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) s_2.i(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // rootView is cast here, so the layout root must be a CoordinatorLayout or the cast throws
      // ClassCastException. The six children are checked but not kept.
      return new BottomFilmLanguageDownloadBinding((CoordinatorLayout) rootView);
    }
    // For example, if ct_title is present but remain_layout is not, id still holds
    // R.id.remain_layout, and the message ends with that id's resource name. Later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
