/*
 * Inflates R.layout.layout_setting_item, whose layout name differs from the class name, and binds
 * its ConstraintLayout root. bind checks seven ids in order and throws on the first that resolves
 * to null. The binding keeps only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SettingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; with attachToParent true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // group_arrow must be a ConstraintLayout Group, so a view of another class under this id
      // fails at the cast.
      id = R.id.group_arrow;
      Group groupArrow = (Group) m6.s_2.i(id, rootView);
      if (groupArrow == null) {
        break missingId;
      }

      // image_arrow and img_left are distinct ids, both cast to ImageView, and both must be
      // present.
      id = R.id.image_arrow;
      ImageView imageArrow = (ImageView) m6.s_2.i(id, rootView);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = (ImageView) m6.s_2.i(id, rootView);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_type;
      TextView tvLeftType = (TextView) m6.s_2.i(id, rootView);
      if (tvLeftType == null) {
        break missingId;
      }

      // tv_new_version is checked between tv_left_type and tv_right, so it is reported only when
      // the first four checks passed.
      id = R.id.tv_new_version;
      TextView tvNewVersion = (TextView) m6.s_2.i(id, rootView);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) m6.s_2.i(id, rootView);
      if (tvRight == null) {
        break missingId;
      }

      // tv_right_arrow is bound as a TextView even though its name suggests an arrow; the declared
      // cast is what the layout has to satisfy.
      id = R.id.tv_right_arrow;
      TextView tvRightArrow = (TextView) m6.s_2.i(id, rootView);
      if (tvRightArrow == null) {
        break missingId;
      }

      // Reached only when all seven checks passed; the root must be a ConstraintLayout.
      return new SettingItemBinding((ConstraintLayout) rootView);
    }
    // Resolves the failed id, for example tv_right, into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
