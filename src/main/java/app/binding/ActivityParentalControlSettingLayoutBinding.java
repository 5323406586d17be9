package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import ui.LayoutBinding;
import util.ViewLookup;

/**
 * Exposes only the root LinearLayout. bind requires recycler, title and tv_parental_setting under
 * it.
 */
public final class ActivityParentalControlSettingLayoutBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityParentalControlSettingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentalControlSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentalControlSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only shapes layout params. Attaching by hand needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_parental_control_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentalControlSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      // title is fetched as a plain View because TitleBinding binds it as its own root.
      View title = ViewLookup.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      // The returned binding isn't kept, so this call counts only for what TitleBinding.bind
      // does with the title view.
      TitleBinding.bind(title);

      id = R.id.tv_parental_setting;
      TextView tvParentalSetting = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvParentalSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityParentalControlSettingLayoutBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
