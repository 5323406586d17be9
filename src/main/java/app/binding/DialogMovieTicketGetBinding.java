/*
 * Wraps the dialog_movie_ticket_get layout. inflate builds the view tree and passes its root to
 * bind, which checks four child IDs in order and keeps the root ConstraintLayout plus the
 * check_my_ticket_button TextView. A layout missing any of the four fails in bind with a
 * NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DialogMovieTicketGetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Taken from the first check in bind, so it is non-null whenever the binding was produced by
   * bind.
   */
  public final TextView checkMyTicketButton;

  public DialogMovieTicketGetBinding(ConstraintLayout rootView,
      TextView checkMyTicketButton) {
    this.rootView = rootView;
    this.checkMyTicketButton = checkMyTicketButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogMovieTicketGetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMovieTicketGetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attachToParent decides the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_movie_ticket_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMovieTicketGetBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.check_my_ticket_button;
      TextView checkMyTicketButton = s_2.i(id, rootView);
      if (checkMyTicketButton == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = s_2.i(id, rootView);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = s_2.i(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = s_2.i(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      // title_image, view1 and view2 must all be present for this line to run, but only the button
      // is passed on.
      return new DialogMovieTicketGetBinding((ConstraintLayout) rootView, checkMyTicketButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
