/*
 * Binds the fragment_detail_nav_highlights layout and exposes its rvDetailHighlights RecyclerView
 * beside the ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks
 * up the list, throws with its resource name when it is absent, and otherwise stores both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class DetailNavHighlightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.rvDetailHighlights during bind. It is non-null in any binding that bind returns,
   * because bind throws instead of constructing with a missing view.
   */
  @NonNull
  public final RecyclerView rvDetailHighlights;

  public DetailNavHighlightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDetailHighlights) {
    this.rootView = rootView;
    this.rvDetailHighlights = rvDetailHighlights;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailNavHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNavHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the view afterwards keeps the return
    // value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_detail_nav_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNavHighlightsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvDetailHighlights;
      RecyclerView rvDetailHighlights = (RecyclerView) s_2.i(id, rootView);
      if (rvDetailHighlights == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DetailNavHighlightsBinding((ConstraintLayout) rootView, rvDetailHighlights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
