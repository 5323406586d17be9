package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

/**
 * The root is a NestedScrollView. The title view is exposed as its own TitleBinding rather than
 * as a plain view.
 */
public final class ActivityScreenHelperBinding implements RootBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TitleBinding titleBinding;

  public ActivityScreenHelperBinding(@NonNull NestedScrollView root,
      @NonNull TitleBinding titleBinding) {
    this.root = root;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScreenHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenHelperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewLookup.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      // Only the presence of the title view is checked here. Its contents are bound by
      // TitleBinding.bind, which runs before the root cast.
      TitleBinding titleBinding = TitleBinding.bind(title);

      return new ActivityScreenHelperBinding((NestedScrollView) rootView, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
