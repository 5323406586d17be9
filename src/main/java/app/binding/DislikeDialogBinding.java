/*
 * Binds the dialog_fragment_category_dislike layout. inflate creates the tree, and bind checks
 * four TextView ids in order: ct_low_content_quality, ct_not_interested, ct_too_repetitive and
 * title. When all exist, the binding keeps the ConstraintLayout root and the three ct_ TextViews;
 * title must exist but is not stored. The first id whose lookup returns null is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class DislikeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView ctLowContentQuality;

  @NonNull
  public final TextView ctNotInterested;

  @NonNull
  public final TextView ctTooRepetitive;

  public DislikeDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView ctLowContentQuality, @NonNull TextView ctNotInterested,
      @NonNull TextView ctTooRepetitive) {
    this.rootLayout = rootLayout;
    this.ctLowContentQuality = ctLowContentQuality;
    this.ctNotInterested = ctNotInterested;
    this.ctTooRepetitive = ctTooRepetitive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DislikeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DislikeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies only layout params. The root is added below
    // when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_fragment_category_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DislikeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ct_low_content_quality;
      TextView ctLowContentQuality = (TextView) m6.s_2.i(id, rootView);
      if (ctLowContentQuality == null) {
        break missingId;
      }

      id = R.id.ct_not_interested;
      TextView ctNotInterested = (TextView) m6.s_2.i(id, rootView);
      if (ctNotInterested == null) {
        break missingId;
      }

      id = R.id.ct_too_repetitive;
      TextView ctTooRepetitive = (TextView) m6.s_2.i(id, rootView);
      if (ctTooRepetitive == null) {
        break missingId;
      }

      // title is checked last, so a layout missing both title and ct_not_interested reports
      // ct_not_interested.
      id = R.id.title;
      TextView title = (TextView) m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new DislikeDialogBinding((ConstraintLayout) rootView, ctLowContentQuality,
          ctNotInterested, ctTooRepetitive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
