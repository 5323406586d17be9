/*
 * Binding for the item_coming_soon_classification_brazil layout that exposes only the root
 * ConstraintLayout. inflate builds the view tree and passes it to bind, so every instance made
 * that way has gone through the same checks. bind requires seven ids: imgPremiumVip, sdvItemCover,
 * tvDub, tvHd, tvItemComingTime, tvItemFilmLibrary and tv_name. It casts each result to the type
 * written beside it. Callers needing those children must find them again from the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class ItemComingSoonClassificationBrazilBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public ItemComingSoonClassificationBrazilBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemComingSoonClassificationBrazilBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemComingSoonClassificationBrazilBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so only the layout params come from the parent, and the
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.item_coming_soon_classification_brazil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemComingSoonClassificationBrazilBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Ids are tested in the written order and the first null exits the block, so with tvHd and
    // tv_name both missing the error names tvHd.
    missingId: {
      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) m6.s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.sdvItemCover;
      ImageView sdvItemCover = (ImageView) m6.s_2.i(id, rootView);
      if (sdvItemCover == null) {
        break missingId;
      }

      id = R.id.tvDub;
      // tvDub and tvHd must be DINMittelschriftStdTextView instances. A plain TextView with one of
      // these ids passes the null check but fails this cast with ClassCastException.
      DINMittelschriftStdTextView tvDub = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tvHd;
      DINMittelschriftStdTextView tvHd = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tvItemComingTime;
      TextView tvItemComingTime = (TextView) m6.s_2.i(id, rootView);
      if (tvItemComingTime == null) {
        break missingId;
      }

      id = R.id.tvItemFilmLibrary;
      TextView tvItemFilmLibrary = (TextView) m6.s_2.i(id, rootView);
      if (tvItemFilmLibrary == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // Only the root survives into the binding; the seven checked views act purely as a
      // precondition on the layout's shape.
      return new ItemComingSoonClassificationBrazilBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
