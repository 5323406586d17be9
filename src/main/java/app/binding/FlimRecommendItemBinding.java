/*
 * Builds and checks one recommendation item from rlv_flim_recommend_item. inflate creates the tree
 * and passes its root to bind. bind walks eighteen required ids in declaration order and casts
 * each result to the widget type the code expects. The binding keeps only the root and two plain
 * views, the classification shadow and the preview background. A null lookup ends bind with
 * NullPointerException naming that id, and a view of another class ends it with
 * ClassCastException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class FlimRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view under R.id.vClassificationShadow. When built through bind it is never null,
   * because bind throws first.
   */
  @NonNull
  public final View classificationShadowView;

  /**
   * Set from the view under R.id.view_pre_bg, with the same non-null guarantee through bind.
   */
  @NonNull
  public final View preBgView;

  /**
   * Stores its arguments as given and does no checks of its own. Callers other than bind must
   * supply non-null views of the right type.
   */
  public FlimRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View classificationShadowView, @NonNull View preBgView) {
    this.rootView = rootView;
    this.classificationShadowView = classificationShadowView;
    this.preBgView = preBgView;
  }

  @NonNull
  public static FlimRecommendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each check sets id before its lookup, so the exception always names the id that was just
    // tried. For example, if the first ten ids resolve and tv_name does not, id equals
    // R.id.tv_name at the break.
    missingId: {
      id = R.id.ct_premium_first;
      ConstraintLayout ctPremiumFirst = (ConstraintLayout) s_2.i(id, rootView);
      if (ctPremiumFirst == null) {
        break missingId;
      }

      id = R.id.group_short;
      // The cast needs the element under group_short to be a ConstraintLayout Group. Any other
      // class fails with ClassCastException, not with the missing-view message.
      Group groupShort = (Group) s_2.i(id, rootView);
      if (groupShort == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_fire;
      ImageView imgFire = (ImageView) s_2.i(id, rootView);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.img_short;
      ImageView imgShort = (ImageView) s_2.i(id, rootView);
      if (imgShort == null) {
        break missingId;
      }

      id = R.id.tvDub;
      // The four score and label texts, tvDub, tv_fire_num, tvHd and tvLanguage, along with
      // tv_score, must be that custom text view class or a subclass. A plain TextView in the
      // layout would fail the cast.
      DINMittelschriftStdTextView tvDub = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tvHd;
      DINMittelschriftStdTextView tvHd = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DINMittelschriftStdTextView tvLanguage = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      TextView tvResolutionLabel = (TextView) s_2.i(id, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      DINMittelschriftStdTextView tvScore = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_season;
      TextView tvSeason = (TextView) s_2.i(id, rootView);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      // The cast is to ImageView, so the element under tvUnlock must be an ImageView or a
      // subclass.
      ImageView tvUnlock = (ImageView) s_2.i(id, rootView);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      // These last two lookups have no cast, so any widget class is accepted under these ids. They
      // are also the only children handed on to the constructor.
      View vClassificationShadow = s_2.i(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      id = R.id.view_pre_bg;
      View viewPreBg = s_2.i(id, rootView);
      if (viewPreBg == null) {
        break missingId;
      }

      // The root cast comes only after all eighteen checks pass, so a missing child is reported
      // before a root of the wrong type.
      return new FlimRecommendItemBinding((ConstraintLayout) rootView, vClassificationShadow,
          viewPreBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlimRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlimRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached here. Attaching is done
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.rlv_flim_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
