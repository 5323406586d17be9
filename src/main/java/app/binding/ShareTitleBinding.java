/*
 * Binds the layout_share_title header, a RelativeLayout root with six required children: the
 * collect image, the back, collect and share containers, an inner LinearLayout with id root, and
 * the title text. bind looks them up in that order, stores all six in fields, and throws a
 * NullPointerException naming the first id whose lookup returns null. CharacterTopicBinding calls
 * bind on its title child, so that child's layout must follow the same rules.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class ShareTitleBinding implements androidx.viewbinding.ViewBinding {

  public final android.widget.RelativeLayout rootView;

  public final android.widget.ImageView collectImage;

  public final android.widget.LinearLayout backLayout;

  public final android.widget.LinearLayout collectLayout;

  public final android.widget.LinearLayout shareLayout;

  /**
   * Child with id root, a LinearLayout distinct from rootView, which is the RelativeLayout
   * returned by getRoot.
   */
  public final android.widget.LinearLayout rootLayout;

  public final android.widget.TextView titleText;

  /**
   * Arguments are positional. backLayout, collectLayout and shareLayout are all LinearLayouts, so
   * swapping them still compiles but binds the wrong views.
   */
  public ShareTitleBinding(android.widget.RelativeLayout rootView,
      android.widget.ImageView collectImage, android.widget.LinearLayout backLayout,
      android.widget.LinearLayout collectLayout, android.widget.LinearLayout shareLayout,
      android.widget.LinearLayout rootLayout, android.widget.TextView titleText) {
    this.rootView = rootView;
    this.collectImage = collectImage;
    this.backLayout = backLayout;
    this.collectLayout = collectLayout;
    this.shareLayout = shareLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static ShareTitleBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_collect;
      android.widget.ImageView imgCollect = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.ll_back;
      android.widget.LinearLayout llBack = (android.widget.LinearLayout) m6.s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      android.widget.LinearLayout llCollect = (android.widget.LinearLayout) m6.s_2.i(id, rootView);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      android.widget.LinearLayout llShare = (android.widget.LinearLayout) m6.s_2.i(id, rootView);
      if (llShare == null) {
        break missingId;
      }

      // R.id.root names a child here; the outer rootView is not checked against this id, only cast
      // at construction.
      id = R.id.root;
      android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast occurs only after every child is found, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-id message.
      return new ShareTitleBinding((android.widget.RelativeLayout) rootView, imgCollect, llBack, llCollect,
          llShare, linearLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShareTitleBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareTitleBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.layout_share_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
