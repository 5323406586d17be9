/*
 * Binds rlv_short_play_more_item, a ConstraintLayout item, after confirming eleven children in a
 * fixed order. The children are three image views, two LinearLayout tag rows, four TextViews, one
 * DINMittelschriftStdTextView and a plain View. The inflate overloads produce the tree and hand it
 * to bind. bind returns a binding holding the root and the vClassificationShadow view, or throws
 * naming the first id whose lookup is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class ShortPlayMoreItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View classificationShadow;

  /**
   * Calling this constructor directly skips the eleven presence checks; only bind guarantees that
   * they hold.
   */
  public ShortPlayMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View classificationShadow) {
    this.rootView = rootView;
    this.classificationShadow = classificationShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortPlayMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortPlayMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, while attaching stays with the explicit
    // addView below.
    View root = inflater.inflate(R.layout.rlv_short_play_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortPlayMoreItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // imageView10 is checked before imageView9, so when both are absent the error names
      // imageView10.
      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) m6.s_2.i(id, rootView);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = (ImageView) m6.s_2.i(id, rootView);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = (ImageView) m6.s_2.i(id, rootView);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_audio_tags;
      LinearLayout llAudioTags = (LinearLayout) m6.s_2.i(id, rootView);
      if (llAudioTags == null) {
        break missingId;
      }

      id = R.id.ll_subtitle_tags;
      LinearLayout llSubtitleTags = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSubtitleTags == null) {
        break missingId;
      }

      id = R.id.tv_audio_tags;
      TextView tvAudioTags = (TextView) m6.s_2.i(id, rootView);
      if (tvAudioTags == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) m6.s_2.i(id, rootView);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      // The view at tv_fire_num must be a DINMittelschriftStdTextView; another non-null type makes
      // this cast throw ClassCastException.
      DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_tags;
      TextView tvSubtitleTags = (TextView) m6.s_2.i(id, rootView);
      if (tvSubtitleTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      // There is no cast here, so any View type at vClassificationShadow is accepted. This is the
      // value stored as classificationShadow.
      View vClassificationShadow = m6.s_2.i(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      // Reached only after all eleven lookups were non-null; the root must be a ConstraintLayout.
      return new ShortPlayMoreItemBinding((ConstraintLayout) rootView, vClassificationShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
