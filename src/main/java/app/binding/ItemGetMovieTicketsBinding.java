/*
 * Wraps the item_get_movie_tickets layout. bind requires the ic_vip_tickets image and throws a
 * NullPointerException naming it when it is absent. The binding holds only the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ItemGetMovieTicketsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemGetMovieTicketsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGetMovieTicketsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGetMovieTicketsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_get_movie_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGetMovieTicketsBinding bind(View rootView) {
    // With one required view, the id is used inline rather than tracked in a variable.
    ImageView icVipTickets = (ImageView) s_2.i(R.id.ic_vip_tickets, rootView);
    if (icVipTickets == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ic_vip_tickets);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast after the check, so a missing image is reported before any root-type mismatch.
    LinearLayout root = (LinearLayout) rootView;

    return new ItemGetMovieTicketsBinding(root);
  }
}
