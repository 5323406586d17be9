/*
 * Gives typed access to the views of the dialog_common_top_operation layout. Both inflate
 * overloads end in bind, which looks up each required child, throws a NullPointerException naming
 * the first id it cannot find, and otherwise builds one immutable holder.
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

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DialogCommonTopOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageBg;

  public DialogCommonTopOperationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView contentText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageBg) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.contentLayout = contentLayout;
    this.imageBg = imageBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCommonTopOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTopOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view rather than the parent, while a given parent
    // still supplies layout params; attaching is done by hand below so bind always receives the
    // root.
    View root = inflater.inflate(R.layout.dialog_common_top_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTopOperationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding the id that failed, and the code after
    // the block reports that id.
    missingId: {
      id = R.id.content_text;
      TextView contentText = (TextView) s_2.i(id, rootView);
      if (contentText == null) {
        break missingId;
      }

      // The root view itself is stored as both rootLayout and contentLayout; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.img_bg;
      ImageView imageBg = (ImageView) s_2.i(id, rootView);
      if (imageBg == null) {
        break missingId;
      }

      return new DialogCommonTopOperationBinding(contentLayout, contentText,
          contentLayout, imageBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
