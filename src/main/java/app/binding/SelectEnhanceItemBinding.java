/*
 * Binds the rlv_select_enhance_item layout, whose root is a ConstraintLayout, and keeps only that
 * root. inflate lays out the layout and passes it to bind. bind checks ct_item, img_selected,
 * lavClaritySelected and tv_title in that order and throws naming the first one whose lookup
 * returns null. None of the four is stored.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

@SuppressWarnings("all")
public final class SelectEnhanceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public SelectEnhanceItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SelectEnhanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEnhanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the root, with layout params
    // taken from any given parent. addView then requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rlv_select_enhance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEnhanceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break keeps the missing id for the message.
    missingId: {
      id = R.id.ct_item;
      ConstraintLayout ctItem = (ConstraintLayout) s_2.i(R.id.ct_item, rootView);
      if (ctItem == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = (ImageView) s_2.i(R.id.img_selected, rootView);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.lavClaritySelected;
      // The view must be a Lottie LottieAnimationView, or this cast throws ClassCastException
      // before the null check runs.
      LottieAnimationView lavClaritySelected =
          (LottieAnimationView) s_2.i(R.id.lavClaritySelected, rootView);
      if (lavClaritySelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new SelectEnhanceItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
