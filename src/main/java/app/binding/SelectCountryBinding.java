/*
 * Binds the activity_select_country layout: a LinearLayout root holding a country RecyclerView, a
 * SideIndexBar, a cp_overlay text view and a title section exposed as its own TitleBinding.
 * Callers obtain it through inflate or bind and read the public fields. bind checks the four child
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.SideIndexBar;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class SelectCountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final RecyclerView rlvCountry;

  @NonNull
  public final SideIndexBar sideBar;

  @NonNull
  public final TitleBinding title;

  public SelectCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView cpOverlay,
      @NonNull RecyclerView rlvCountry, @NonNull SideIndexBar sideBar, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.cpOverlay = cpOverlay;
    this.rlvCountry = rlvCountry;
    this.sideBar = sideBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added only by the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_overlay;
      TextView cpOverlay = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.rlv_country;
      RecyclerView rlvCountry = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (rlvCountry == null) {
        break missingId;
      }

      id = R.id.side_bar;
      // The cast requires the side_bar view to be a SideIndexBar. Any other type throws
      // ClassCastException rather than the missing-view error.
      SideIndexBar sideBar = (SideIndexBar) ViewBindings.findChildViewById(id, rootView);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped only after the null check, so TitleBinding.bind never receives
      // null from here.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The root is cast last. A missing child is therefore reported before a non-LinearLayout
      // root would raise ClassCastException.
      return new SelectCountryBinding((LinearLayout) rootView, cpOverlay, rlvCountry, sideBar,
          binding_title);
    }
    // If cp_overlay, rlv_country and side_bar are found but title is not, id still holds
    // R.id.title and the message ends with package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
