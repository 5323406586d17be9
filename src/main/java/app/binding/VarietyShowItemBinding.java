/*
 * Binds one variety-show list row from rlv_bottom_variety_show_item and keeps only its
 * LinearLayout root. bind requires six ids, checked in order, and throws a NullPointerException
 * naming the first one with no view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class VarietyShowItemBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout root;

  public VarietyShowItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static VarietyShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VarietyShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only supplies layout params; with attachToParent true it must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.rlv_bottom_variety_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VarietyShowItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labelled block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.img_download_dinish;
      ImageView imgDownloadDinish = ViewLookup.findChildViewById(id, rootView);
      if (imgDownloadDinish == null) {
        break missingId;
      }

      // This id must resolve to a LinearLayout; the assignment casts the generic result, so
      // another view class here throws ClassCastException rather than the missing-view exception.
      id = R.id.img_download_normal;
      LinearLayout imgDownloadNormal = ViewLookup.findChildViewById(id, rootView);
      if (imgDownloadNormal == null) {
        break missingId;
      }

      id = R.id.img_download_pre;
      LottieAnimationView imgDownloadPre = ViewLookup.findChildViewById(id, rootView);
      if (imgDownloadPre == null) {
        break missingId;
      }

      id = R.id.is_new_film;
      ImageView isNewFilm = ViewLookup.findChildViewById(id, rootView);
      if (isNewFilm == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewLookup.findChildViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }

      // The cast comes after lottie_view and before tv_name, so a root that is not a LinearLayout
      // throws ClassCastException even when tv_name is absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewLookup.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new VarietyShowItemBinding(rootLayout);
    }
    // For example, a row lacking only tv_name reports <package>:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
