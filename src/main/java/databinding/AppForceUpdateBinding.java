package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hugewaves.vidiwave.R;

/**
 * Binding for R.layout.app_force_update: two tips, the link and the update button.
 */
public final class AppForceUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvUpdate;

  private AppForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvUrl, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvUrl = tvUrl;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppForceUpdateBinding bind(@NonNull View rootView) {
    return new AppForceUpdateBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.tv_tip1),
        (TextView) rootView.findViewById(R.id.tv_tip2),
        (TextView) rootView.findViewById(R.id.tv_url),
        (TextView) rootView.findViewById(R.id.tv_update));
  }
}
