/*
 * Binds the fragment_download_premium layout, which holds a premium panel, a close image, two
 * preview images and title, content and upgrade texts. bind requires eight children but exposes
 * only the premium panel and the close image besides the root. The other children are checked for
 * presence, and callers must look them up from getRoot if they need them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

public final class FragmentDownloadPremiumBinding implements LayoutBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout ctPremium;
  public final ImageView imgClose;

  public FragmentDownloadPremiumBinding(ConstraintLayout root, ConstraintLayout ctPremium,
      ImageView imgClose) {
    this.root = root;
    this.ctPremium = ctPremium;
    this.imgClose = imgClose;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentDownloadPremiumBinding bind(View rootView) {
    int id;
    missingId: {
      // ct_content is looked up as a descendant of the root, separate from the root passed to the
      // constructor. The layout therefore needs an inner view with this id.
      ConstraintLayout ctContent = (ConstraintLayout) ViewLookup.findChildViewById(R.id.ct_content, rootView);
      if (ctContent == null) {
        id = R.id.ct_content;
        break missingId;
      }

      ConstraintLayout ctPremium = (ConstraintLayout) ViewLookup.findChildViewById(R.id.ct_premium, rootView);
      if (ctPremium == null) {
        id = R.id.ct_premium;
        break missingId;
      }

      ImageView imgClose = (ImageView) ViewLookup.findChildViewById(R.id.img_close, rootView);
      if (imgClose == null) {
        id = R.id.img_close;
        break missingId;
      }

      // Both preview images must exist even though the binding keeps neither. Renaming either id
      // in the layout makes bind throw with that name.
      ImageView imgPre = (ImageView) ViewLookup.findChildViewById(R.id.img_pre, rootView);
      if (imgPre == null) {
        id = R.id.img_pre;
        break missingId;
      }

      ImageView imgPreBlack = (ImageView) ViewLookup.findChildViewById(R.id.img_pre_black, rootView);
      if (imgPreBlack == null) {
        id = R.id.img_pre_black;
        break missingId;
      }

      TextView tvContent = (TextView) ViewLookup.findChildViewById(R.id.tv_content, rootView);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvTitle = (TextView) ViewLookup.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView tvUpgrade = (TextView) ViewLookup.findChildViewById(R.id.tv_upgrade, rootView);
      if (tvUpgrade == null) {
        id = R.id.tv_upgrade;
        break missingId;
      }

      // The root is cast here, after every check has passed. A non-ConstraintLayout root throws
      // ClassCastException and not the missing-view exception.
      return new FragmentDownloadPremiumBinding((ConstraintLayout) rootView, ctPremium, imgClose);
    }
    // The integer id is turned into its resource name so the message identifies which required
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDownloadPremiumBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentDownloadPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This follows the same inflate-then-bind pattern: inflate unattached, then attach by hand if
    // asked.
    View root = inflater.inflate(R.layout.fragment_download_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
