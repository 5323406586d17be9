/*
 * Validates a layout_film_language_item view. bind looks up seventeen required children of the
 * ConstraintLayout root one after another and stops at the first null result with a
 * NullPointerException that names its id. The vClassificationShadow and view_pre_bg views are kept
 * as classificationShadow and preBg. inflate creates the layout detached, optionally adds it to a
 * parent, and then binds it.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class FilmLanguageItemBinding implements androidx.viewbinding.ViewBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final android.view.View classificationShadow;

  public final android.view.View preBg;

  /**
   * Field names drop the id prefixes: classificationShadow comes from vClassificationShadow and
   * preBg from view_pre_bg, and the root is passed first.
   */
  public FilmLanguageItemBinding(
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      android.view.View classificationShadow,
      android.view.View preBg) {
    this.rootView = rootView;
    this.classificationShadow = classificationShadow;
    this.preBg = preBg;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static FilmLanguageItemBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    // Ids are checked in the order listed here, so the message always names the earliest missing
    // one; for example, a view lacking both tvHd and tvUnlock reports tvHd.
    missingId: {
      id = R.id.ct_premium_first;
      androidx.constraintlayout.widget.ConstraintLayout ctPremiumFirst = (androidx.constraintlayout.widget.ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctPremiumFirst == null) {
        break missingId;
      }

      // Each cast must match the view's real class. A view with this id that is not a
      // DINMittelschriftStdTextView throws ClassCastException instead of the missing-id message.
      id = R.id.dstvItemScore;
      com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView dstvItemScore = (com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (dstvItemScore == null) {
        break missingId;
      }

      id = R.id.group_short;
      // A ConstraintLayout Group counts as a required child here, just as the visible views do.
      androidx.constraintlayout.widget.Group groupShort = (androidx.constraintlayout.widget.Group) m6.s_2.i(id, rootView);
      if (groupShort == null) {
        break missingId;
      }

      id = R.id.img_fire;
      android.widget.ImageView imgFire = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      android.widget.ImageView imgPremiumVip = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.img_short;
      android.widget.ImageView imgShort = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgShort == null) {
        break missingId;
      }

      id = R.id.sdvItemCover;
      android.widget.ImageView sdvItemCover = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (sdvItemCover == null) {
        break missingId;
      }

      id = R.id.tvDub;
      com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView tvDub = (com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView tvFireNum = (com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tvHd;
      com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView tvHd = (com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tvItemUpdate;
      android.widget.TextView tvItemUpdate = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (tvItemUpdate == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView tvLanguage = (com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      android.widget.TextView tvResolutionLabel = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      android.widget.TextView tvTime = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      android.widget.ImageView tvUnlock = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (tvUnlock == null) {
        break missingId;
      }

      // Plain View lookups need no cast, so for vClassificationShadow and view_pre_bg only their
      // presence is checked.
      id = R.id.vClassificationShadow;
      android.view.View vClassificationShadow = m6.s_2.i(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      id = R.id.view_pre_bg;
      android.view.View viewPreBg = m6.s_2.i(id, rootView);
      if (viewPreBg == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a ConstraintLayout is
      // detected only after all seventeen lookups succeed.
      return new FilmLanguageItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          vClassificationShadow, viewPreBg);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FilmLanguageItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilmLanguageItemBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // inflate with attach set to false returns the new layout root even when a parent is given,
    // which is what bind needs; attaching is then done by addView.
    android.view.View root = inflater.inflate(R.layout.layout_film_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
