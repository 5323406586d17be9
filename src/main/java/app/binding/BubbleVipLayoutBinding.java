/*
 * Gives a bubble layout typed access to its angle, backGround and contentText views: inflate
 * builds bubble_vip_layout and passes it to bind, which requires angle, back_ground, content_text
 * and megaphone to exist beneath the root. The first absent id ends bind with a
 * NullPointerException naming it.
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

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class BubbleVipLayoutBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView angle;

  /**
   * Held as a plain View, so any view class placed under back_ground is accepted.
   */
  @NonNull
  public final View backGround;

  @NonNull
  public final TextView contentText;

  public BubbleVipLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView angle,
      @NonNull View backGround, @NonNull TextView contentText) {
    this.root = root;
    this.angle = angle;
    this.backGround = backGround;
    this.contentText = contentText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BubbleVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bubble_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angle;
      ImageView angle = ViewLookup.findChildViewById(id, rootView);
      if (angle == null) {
        break missingId;
      }

      // The cast sits between lookups: if angle is missing the NullPointerException comes first,
      // otherwise a root that is not a LinearLayout throws ClassCastException before back_ground
      // is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.back_ground;
      View backGround = ViewLookup.findChildViewById(id, rootView);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewLookup.findChildViewById(id, rootView);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.megaphone;
      ImageView megaphone = ViewLookup.findChildViewById(id, rootView);
      if (megaphone == null) {
        break missingId;
      }

      return new BubbleVipLayoutBinding(rootLayout, angle, backGround, contentText);
    }
    // Reached only by a break, with id naming the first view that was not found, for example
    // content_text when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
