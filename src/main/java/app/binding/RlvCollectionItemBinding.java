/*
 * Binds the rlv_collection_item layout. inflate creates the view tree and passes its root to bind.
 * bind requires seven child ids to be present under that root before it returns a binding, which
 * holds only the ConstraintLayout root. When an id is missing, bind ends with a
 * NullPointerException naming it.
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

import com.hugewaves.vidiwave.R;
import com.lihang.ShadowLayout;
import ui.LayoutBinding;
import util.ViewLookup;

public final class RlvCollectionItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RlvCollectionItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind casts; parent
    // only supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.rlv_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvCollectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written, and the first absent id stops the rest.
    missingId: {
      id = R.id.img1;
      ImageView img1 = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.mShadowLayout2;
      ShadowLayout mShadowLayout2 = (ShadowLayout) ViewLookup.findChildViewById(id, rootView);
      if (mShadowLayout2 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout3;
      ShadowLayout mShadowLayout3 = (ShadowLayout) ViewLookup.findChildViewById(id, rootView);
      if (mShadowLayout3 == null) {
        break missingId;
      }

      // The root is cast here, before tv_type_name is checked. A root of the wrong type therefore
      // throws ClassCastException even when tv_type_name is also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvTypeName == null) {
        break missingId;
      }

      return new RlvCollectionItemBinding(layout);
    }
    // This is reached only through a break, with id holding the first absent id. For example, it
    // holds R.id.img2 when img1 was found and img2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
