/*
 * Binds the layout_search_apply layout, a form with three CustomEdittext inputs, an error_tip
 * TextView, a tv_apply TextView and a tv_title TextView under a ConstraintLayout root. bind checks
 * nine views in order and builds the binding from six of them plus the root. textView4, textView5
 * and tv_name must exist but get no field.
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

import com.nornelix.base.view.CustomEdittext;
import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class SearchApplyBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTip;

  /**
   * etCountry, etLanguage and etMovieName come from et_country, et_language and et_movie_name.
   * Their lookups cast to CustomEdittext, so the layout must declare that class for these ids.
   */
  @NonNull
  public final CustomEdittext etCountry;

  @NonNull
  public final CustomEdittext etLanguage;

  @NonNull
  public final CustomEdittext etMovieName;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the six stored views in field order, leaving out textView4, textView5 and tv_name.
   */
  public SearchApplyBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView errorTip,
      @NonNull CustomEdittext etCountry, @NonNull CustomEdittext etLanguage,
      @NonNull CustomEdittext etMovieName, @NonNull TextView tvApply, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorTip = errorTip;
    this.etCountry = etCountry;
    this.etLanguage = etLanguage;
    this.etMovieName = etMovieName;
    this.tvApply = tvApply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchApplyBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchApplyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view the layout root, with layout parameters
    // taken from the parent.
    View root = inflater.inflate(R.layout.layout_search_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchApplyBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if only tv_title is missing, all eight earlier lookups succeed, id ends as
    // R.id.tv_title, and the message names it.
    missingId: {
      id = R.id.error_tip;
      TextView errorTip = (TextView) s_2.i(id, rootView);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.et_country;
      CustomEdittext etCountry = (CustomEdittext) s_2.i(id, rootView);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_language;
      CustomEdittext etLanguage = (CustomEdittext) s_2.i(id, rootView);
      if (etLanguage == null) {
        break missingId;
      }

      id = R.id.et_movie_name;
      CustomEdittext etMovieName = (CustomEdittext) s_2.i(id, rootView);
      if (etMovieName == null) {
        break missingId;
      }

      // textView4 and textView5 are checked for presence only. Removing either from the layout
      // makes bind throw even though no field uses them.
      id = R.id.textView4;
      TextView textView4 = (TextView) s_2.i(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) s_2.i(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) s_2.i(id, rootView);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SearchApplyBinding2((ConstraintLayout) rootView, errorTip, etCountry, etLanguage,
          etMovieName, tvApply, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
