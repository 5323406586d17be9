/*
 * Binds rlv_fens_item, a LinearLayout row, after confirming that eight child ids are present in a
 * set order. The inflate overloads build the tree and defer to bind. bind either returns a binding
 * holding the root and the line view, or throws for the first absent id.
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

public final class FensItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * Calling this constructor directly skips the presence checks that bind performs, so the caller
   * must supply a non-null root and line.
   */
  public FensItemBinding(@NonNull LinearLayout rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FensItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FensItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.rlv_fens_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FensItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.img_gender;
      ImageView imgGender = (ImageView) m6.s_2.i(id, rootView);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = (ImageView) m6.s_2.i(id, rootView);
      if (imgHead == null) {
        break missingId;
      }

      // line is read as a plain View with no cast, so any view type at that id passes. The other
      // lookups cast, and they throw ClassCastException on a type mismatch.
      id = R.id.line;
      View line = m6.s_2.i(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = (LinearLayout) m6.s_2.i(id, rootView);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = (TextView) m6.s_2.i(id, rootView);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) m6.s_2.i(id, rootView);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHeadDefault;
      TextView tvHeadDefault = (TextView) m6.s_2.i(id, rootView);
      if (tvHeadDefault == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) m6.s_2.i(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all eight lookups were non-null. The first null from img_gender through
      // tv_user_name decides the name that is reported.
      return new FensItemBinding((LinearLayout) rootView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
