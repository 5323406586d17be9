/*
 * Binds dialog_purchase_tip, whose LinearLayout root holds a TextView, an image and two tip texts.
 * bind checks i_got_it, image, tip1 and tip2 in that order and passes them all to the constructor
 * when all exist. Otherwise the first absent id is named in the thrown exception.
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

public final class PurchaseTipBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView iGotItButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  /**
   * The constructor takes image before rootView, which differs from the field order, so positional
   * calls must follow this signature.
   */
  public PurchaseTipBinding(@NonNull ImageView image, @NonNull LinearLayout rootView,
      @NonNull TextView iGotItButton, @NonNull TextView tip1, @NonNull TextView tip2) {
    this.rootView = rootView;
    this.iGotItButton = iGotItButton;
    this.image = image;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but is not attached by the inflater itself.
    View root = inflater.inflate(R.layout.dialog_purchase_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The id i_got_it ends up in the iGotItButton field, so field names and layout ids do not
      // match one to one here.
      id = R.id.i_got_it;
      TextView iGotItButton = (TextView) m6.s_2.i(id, rootView);
      if (iGotItButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) m6.s_2.i(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = (TextView) m6.s_2.i(id, rootView);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = (TextView) m6.s_2.i(id, rootView);
      if (tip2 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with image first; the root cast requires a
      // LinearLayout.
      return new PurchaseTipBinding(image, (LinearLayout) rootView, iGotItButton, tip1, tip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
