/*
 * Wraps rlv_search_film_item, which has a ConstraintLayout root. bind runs eighteen presence
 * checks in a fixed order, from ct_premium_first to view_pre_bg, and throws a NullPointerException
 * naming the first id that yields null. Only two plain View children are stored in fields beside
 * the root; every other checked view is required but is reached through root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class RlvSearchFilmItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  /**
   * Taken from the vClassificationShadow child and kept as a plain View, so its concrete type is
   * never checked.
   */
  public final View vClassificationShadow;

  /**
   * Taken from the child with id view_pre_bg, also uncast.
   */
  public final View viewPreBg;

  public RlvSearchFilmItemBinding(ConstraintLayout root,
      View vClassificationShadow, View viewPreBg) {
    this.root = root;
    this.vClassificationShadow = vClassificationShadow;
    this.viewPreBg = viewPreBg;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static RlvSearchFilmItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RlvSearchFilmItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rlv_search_film_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RlvSearchFilmItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ct_premium_first;
      ConstraintLayout ctPremiumFirst = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctPremiumFirst == null) {
        break missingId;
      }

      id = R.id.group_short;
      // A non-Group view under group_short throws ClassCastException at this cast.
      Group groupShort = (Group) m6.s_2.i(id, rootView);
      if (groupShort == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_fire;
      ImageView imgFire = (ImageView) m6.s_2.i(id, rootView);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) m6.s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.img_short;
      ImageView imgShort = (ImageView) m6.s_2.i(id, rootView);
      if (imgShort == null) {
        break missingId;
      }

      id = R.id.tvDub;
      // Five ids (tvDub, tv_fire_num, tvHd, tvLanguage, tv_score) must hold
      // DINMittelschriftStdTextView; a plain TextView under one of them throws ClassCastException
      // at the cast, before the null check is reached.
      DINMittelschriftStdTextView tvDub = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tvHd;
      DINMittelschriftStdTextView tvHd = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DINMittelschriftStdTextView tvLanguage = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      TextView tvResolutionLabel = (TextView) m6.s_2.i(id, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      DINMittelschriftStdTextView tvScore = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_season;
      TextView tvSeason = (TextView) m6.s_2.i(id, rootView);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) m6.s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      // tvUnlock is cast to ImageView, so the layout must hold an image view under that id.
      ImageView tvUnlock = (ImageView) m6.s_2.i(id, rootView);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      View vClassificationShadow = m6.s_2.i(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      id = R.id.view_pre_bg;
      View viewPreBg = m6.s_2.i(id, rootView);
      if (viewPreBg == null) {
        break missingId;
      }

      // The arguments follow constructor order, shadow first and pre-bg second; since both are
      // View, a swap would still compile.
      return new RlvSearchFilmItemBinding((ConstraintLayout) rootView, vClassificationShadow,
          viewPreBg);
    }
    // For example, if only tv_season is absent, the first thirteen checks pass and id is
    // R.id.tv_season here; tv_time and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
