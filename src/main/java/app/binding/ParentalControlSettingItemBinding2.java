/*
 * Binds adapter_parental_control_setting_new_item and keeps only its LinearLayout root. inflate
 * builds the layout detached, optionally attaches it to the parent, and calls bind. bind requires
 * iv_level, iv_lock, tv_content and tv_title, in that order, each to yield non-null.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class ParentalControlSettingItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ParentalControlSettingItemBinding2(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ParentalControlSettingItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalControlSettingItemBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    final View root = inflater.inflate(R.layout.adapter_parental_control_setting_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalControlSettingItemBinding2 bind(@NonNull final View rootView) {
    int id;
    // id is reassigned before each check, so the exception names the first id that yields null;
    // e.g. a null iv_lock reports R.id.iv_lock.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) s_2.i(id, rootView);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) s_2.i(id, rootView);
      if (ivLock == null) {
        break missingId;
      }

      // This cast runs after both image checks but before the text checks. A root that is not a
      // LinearLayout therefore fails with ClassCastException before tv_content is checked.
      LinearLayout tvLayout = (LinearLayout) rootView;
      id = R.id.tv_content;
      TextView tvContent = (TextView) s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ParentalControlSettingItemBinding2(tvLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
