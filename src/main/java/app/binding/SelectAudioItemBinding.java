/*
 * Binds rlv_select_audio_item and keeps only its ConstraintLayout root. inflate builds the layout
 * detached, optionally attaches it, then calls bind. bind requires img_selected and then tv_name
 * to yield non-null results.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class SelectAudioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SelectAudioItemBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SelectAudioItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAudioItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.rlv_select_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAudioItemBinding bind(@NonNull final View rootView) {
    int id;
    // Because id is set before each check, a null img_selected reports R.id.img_selected and
    // tv_name is skipped.
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = (ImageView) s_2.i(id, rootView);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The cast comes after both checks, so a wrong root type shows up only when both ids are
      // present.
      return new SelectAudioItemBinding((ConstraintLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
