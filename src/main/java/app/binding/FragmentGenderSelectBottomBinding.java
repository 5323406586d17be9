/*
 * Inflates the fragment_gender_select_bottom layout and holds its LinearLayout root, two
 * RelativeLayout rows and two ImageViews. Both inflate overloads finish in bind, which looks up
 * the four child IDs in order and throws on the first one it cannot find. All four found views are
 * kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;
import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class FragmentGenderSelectBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llMan;

  @NonNull
  public final RelativeLayout llWomen;

  @NonNull
  public final ImageView selectIvMan;

  @NonNull
  public final ImageView selectIvWomen;

  /**
   * Only assigns the references and does not check them.
   */
  public FragmentGenderSelectBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llMan, @NonNull RelativeLayout llWomen,
      @NonNull ImageView selectIvMan, @NonNull ImageView selectIvWomen) {
    this.rootView = rootView;
    this.llMan = llMan;
    this.llWomen = llWomen;
    this.selectIvMan = selectIvMan;
    this.selectIvWomen = selectIvWomen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if given, only supplies LayoutParams, and the addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gender_select_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderSelectBottomBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Reassigning id before each lookup means a break reports the first absent view: with ll_man
    // and ll_women present but select_iv_man missing, the message names R.id.select_iv_man.
    missingId: {
      id = R.id.ll_man;
      RelativeLayout llMan = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.ll_women;
      RelativeLayout llWomen = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (llWomen == null) {
        break missingId;
      }

      id = R.id.select_iv_man;
      ImageView selectIvMan = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectIvMan == null) {
        break missingId;
      }

      id = R.id.select_iv_women;
      ImageView selectIvWomen = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectIvWomen == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new FragmentGenderSelectBottomBinding((LinearLayout) rootView, llMan, llWomen,
          selectIvMan, selectIvWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
