/*
 * Validates a native_ad_item layout with a RelativeLayout root. bind requires nine children, from
 * native_ad_close through native_ad_self_adlogo, and throws a NullPointerException with the
 * resource name of the first one whose lookup returns null. Only the root is kept in the binding.
 * inflate creates the layout without attaching it, optionally adds it to a parent, and returns the
 * bound result.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class NativeAdItemBinding implements androidx.viewbinding.ViewBinding {

  public final android.widget.RelativeLayout rootView;

  public NativeAdItemBinding(android.widget.RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static NativeAdItemBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    // Lookups run in the listed order and the block exits at the first null; with native_ad_desc
    // and native_ad_logo both absent, the message names native_ad_desc.
    missingId: {
      id = R.id.native_ad_close;
      android.widget.ImageView nativeAdClose = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (nativeAdClose == null) {
        break missingId;
      }

      // Both native_ad_content_image_area and native_ad_image are required FrameLayouts. A view
      // with either id of another class throws ClassCastException rather than the missing-id
      // message.
      id = R.id.native_ad_content_image_area;
      android.widget.FrameLayout nativeAdContentImageArea = (android.widget.FrameLayout) m6.s_2.i(id, rootView);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      android.widget.TextView nativeAdDesc = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      android.widget.TextView nativeAdFrom = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      android.widget.FrameLayout nativeAdImage = (android.widget.FrameLayout) m6.s_2.i(id, rootView);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      android.widget.TextView nativeAdInstallBtn = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_logo;
      android.widget.ImageView nativeAdLogo = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      android.widget.TextView nativeAdTitle = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_self_adlogo;
      android.widget.ImageView nativeSelfAdlogo = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after all nine children are found.
      return new NativeAdItemBinding((android.widget.RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NativeAdItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeAdItemBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters derived from
    // the parent, while the returned view stays the layout root rather than the parent.
    android.view.View root = inflater.inflate(R.layout.native_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
