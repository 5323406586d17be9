/*
 * Binds the rlv_message_list_helper_item layout, whose root is a ConstraintLayout, and keeps only
 * that root. inflate lays out the layout and forwards to bind. bind checks fifteen child ids in
 * order, from ct_film_unlock through tv_unlock_title, and throws at the first one whose lookup
 * returns null. None of these children is kept, so the checks only enforce that the layout
 * contains them. Callers reach them through the root.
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

@SuppressWarnings("all")
public final class MessageListHelperItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public MessageListHelperItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MessageListHelperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListHelperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root while a given
    // parent still sets its layout params. The manual addView means a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.rlv_message_list_helper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListHelperItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out of this block therefore hands the first
    // absent id to the exception message.
    missingId: {
      id = R.id.ct_film_unlock;
      ConstraintLayout ctFilmUnlock = (ConstraintLayout) s_2.i(R.id.ct_film_unlock, rootView);
      if (ctFilmUnlock == null) {
        break missingId;
      }

      id = R.id.ct_play;
      ConstraintLayout ctPlay = (ConstraintLayout) s_2.i(R.id.ct_play, rootView);
      if (ctPlay == null) {
        break missingId;
      }

      // ct_root is a child id checked under rootView, separate from the root view that the binding
      // stores.
      id = R.id.ct_root;
      ConstraintLayout ctRoot = (ConstraintLayout) s_2.i(R.id.ct_root, rootView);
      if (ctRoot == null) {
        break missingId;
      }

      // Each cast throws ClassCastException if a view with the id exists but has a different type.
      // That error comes before any null check.
      id = R.id.img;
      ImageView img = (ImageView) s_2.i(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = (ImageView) s_2.i(R.id.img_cover, rootView);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = (ImageView) s_2.i(R.id.img_play, rootView);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) s_2.i(R.id.tv_content, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_film_date;
      TextView tvFilmDate = (TextView) s_2.i(R.id.tv_film_date, rootView);
      if (tvFilmDate == null) {
        break missingId;
      }

      id = R.id.tv_film_name;
      TextView tvFilmName = (TextView) s_2.i(R.id.tv_film_name, rootView);
      if (tvFilmName == null) {
        break missingId;
      }

      id = R.id.tv_film_type;
      TextView tvFilmType = (TextView) s_2.i(R.id.tv_film_type, rootView);
      if (tvFilmType == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = (TextView) s_2.i(R.id.tv_play, rootView);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) s_2.i(R.id.tv_time, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_content;
      TextView tvUnlockContent = (TextView) s_2.i(R.id.tv_unlock_content, rootView);
      if (tvUnlockContent == null) {
        break missingId;
      }

      id = R.id.tv_unlock_title;
      TextView tvUnlockTitle = (TextView) s_2.i(R.id.tv_unlock_title, rootView);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new MessageListHelperItemBinding((ConstraintLayout) rootView);
    }
    // For example, if tv_content is missing, the eight earlier ids have passed, id holds
    // R.id.tv_content, and the message names it. The six later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
