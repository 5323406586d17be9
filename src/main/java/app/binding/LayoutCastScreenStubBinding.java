/*
 * Binds the layout_cast_screen_stub layout, whose root is itself a CastScreenView with no required
 * children. bind checks the root for null, casts it, and stores the same object in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornelix.daqiandy.widgets.player.CastScreenView;
import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;

public final class LayoutCastScreenStubBinding implements LayoutBinding {
  public final CastScreenView root;

  public final CastScreenView castScreen;

  public LayoutCastScreenStubBinding(CastScreenView rootView, CastScreenView castScreen) {
    this.root = rootView;
    this.castScreen = castScreen;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutCastScreenStubBinding bind(View rootView) {
    // The null check comes before the cast, so a null root fails with a NullPointerException whose
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CastScreenView castScreen = (CastScreenView) rootView;

    // root and castScreen refer to the same object, so either field reaches the same view.
    return new LayoutCastScreenStubBinding(castScreen, castScreen);
  }

  public static LayoutCastScreenStubBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static LayoutCastScreenStubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflated root goes to bind unchanged, and a root that is not a CastScreenView throws
    // ClassCastException there.
    View root = inflater.inflate(R.layout.layout_cast_screen_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
