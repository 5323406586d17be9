/*
 * Binds the adapter_parental_detail_item layout, whose root is a LinearLayout, and keeps only that
 * root. inflate lays out the layout and passes it to bind. bind requires iv_level, tv_des_1 and
 * tv_level_title, in that order, and throws naming the first one whose lookup returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

@SuppressWarnings("all")
public final class ParentalDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ParentalDetailItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ParentalDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params but returns the
    // root itself. Attaching by hand afterward needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_parental_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves the failing id for the message.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) s_2.i(R.id.iv_level, rootView);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_des_1;
      TextView tvDes1 = (TextView) s_2.i(R.id.tv_des_1, rootView);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = (TextView) s_2.i(R.id.tv_level_title, rootView);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // The three children are checked but not stored. The cast needs a LinearLayout root.
      return new ParentalDetailItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
