/*
 * Binds the banner_image_cricket_title layout, which shows two sides with images, names, dates,
 * type labels, a live indicator and a title. Sixteen child views must be present for bind to
 * succeed, but the binding exposes only the root ConstraintLayout. Callers that need a child
 * therefore look it up from getRoot themselves. Both inflate overloads pass the freshly inflated
 * tree to bind, so a layout missing any of these ids fails as soon as it is inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.nornelix.daqiandy.widgets.MarqueeTextView;
import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

public final class BannerImageCricketTitleBinding implements LayoutBinding {
  public final ConstraintLayout root;

  public BannerImageCricketTitleBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Runs the lookups in a fixed order, and the first absent id ends the scan. For example, if
   * img_left is missing, the later ids such as img_right are never checked, and the error names
   * img_left.
   */
  public static BannerImageCricketTitleBinding bind(View rootView) {
    int id;
    missingId: {
      TextView bannerTitle = (TextView) ViewLookup.findChildViewById(R.id.bannerTitle, rootView);
      if (bannerTitle == null) {
        id = R.id.bannerTitle;
        break missingId;
      }

      // Guidelines take part in the check just like visible widgets, so removing either guideline
      // from the layout makes bind throw.
      Guideline guideline3 = (Guideline) ViewLookup.findChildViewById(R.id.guideline3, rootView);
      if (guideline3 == null) {
        id = R.id.guideline3;
        break missingId;
      }

      Guideline guideline4 = (Guideline) ViewLookup.findChildViewById(R.id.guideline4, rootView);
      if (guideline4 == null) {
        id = R.id.guideline4;
        break missingId;
      }

      ImageView image = (ImageView) ViewLookup.findChildViewById(R.id.image, rootView);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // Both side images must be CricketCircularImageView. A plain ImageView with this id would
      // fail the cast with ClassCastException, not with the missing-view exception.
      CricketCircularImageView imgLeft =
          (CricketCircularImageView) ViewLookup.findChildViewById(R.id.img_left, rootView);
      if (imgLeft == null) {
        id = R.id.img_left;
        break missingId;
      }

      CricketCircularImageView imgRight =
          (CricketCircularImageView) ViewLookup.findChildViewById(R.id.img_right, rootView);
      if (imgRight == null) {
        id = R.id.img_right;
        break missingId;
      }

      LottieAnimationView lavLive =
          (LottieAnimationView) ViewLookup.findChildViewById(R.id.lav_live, rootView);
      if (lavLive == null) {
        id = R.id.lav_live;
        break missingId;
      }

      LinearLayout linearLayout =
          (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout, rootView);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      LinearLayout llLive = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_live, rootView);
      if (llLive == null) {
        id = R.id.ll_live;
        break missingId;
      }

      LinearLayout llType = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_type, rootView);
      if (llType == null) {
        id = R.id.ll_type;
        break missingId;
      }

      // The root is cast partway through the checks. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only after the first ten children have been found,
      // and before tv_date is checked.
      ConstraintLayout ctContent = (ConstraintLayout) rootView;

      TextView tvDate = (TextView) ViewLookup.findChildViewById(R.id.tv_date, rootView);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      TextView tvDate1 = (TextView) ViewLookup.findChildViewById(R.id.tv_date1, rootView);
      if (tvDate1 == null) {
        id = R.id.tv_date1;
        break missingId;
      }

      TextView tvLeftName = (TextView) ViewLookup.findChildViewById(R.id.tv_left_name, rootView);
      if (tvLeftName == null) {
        id = R.id.tv_left_name;
        break missingId;
      }

      TextView tvRightName = (TextView) ViewLookup.findChildViewById(R.id.tv_right_name, rootView);
      if (tvRightName == null) {
        id = R.id.tv_right_name;
        break missingId;
      }

      // The title and both type labels are cast to MarqueeTextView. The date and name fields only
      // need to be TextView.
      MarqueeTextView tvTitle = (MarqueeTextView) ViewLookup.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      MarqueeTextView tvTypeName =
          (MarqueeTextView) ViewLookup.findChildViewById(R.id.tv_type_name, rootView);
      if (tvTypeName == null) {
        id = R.id.tv_type_name;
        break missingId;
      }

      MarqueeTextView tvTypeName1 =
          (MarqueeTextView) ViewLookup.findChildViewById(R.id.tv_type_name1, rootView);
      if (tvTypeName1 == null) {
        id = R.id.tv_type_name1;
        break missingId;
      }

      // None of the checked children is passed on; the binding keeps only the root.
      return new BannerImageCricketTitleBinding(ctContent);
    }
    // The id from the failed check becomes its resource name, and the NullPointerException carries
    // that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BannerImageCricketTitleBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static BannerImageCricketTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards when asked. Attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_image_cricket_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
