package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hugewaves.vidiwave.R;

/**
 * Binding for R.layout.dialog_login_auth: the login attempt text, the ban check box and the allow and refuse buttons.
 */
public final class DialogLoginAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CheckBox cbBan;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvRefuse;

  private DialogLoginAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull CheckBox cbBan, @NonNull TextView tvAllow, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.cbBan = cbBan;
    this.tvAllow = tvAllow;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAuthBinding bind(@NonNull View rootView) {
    return new DialogLoginAuthBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.tv_content),
        (CheckBox) rootView.findViewById(R.id.cb_ban),
        (TextView) rootView.findViewById(R.id.tv_allow),
        (TextView) rootView.findViewById(R.id.tv_refuse));
  }
}
