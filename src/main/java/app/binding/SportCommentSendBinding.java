/*
 * Binds the fragment_sport_comment_send layout. Its ConstraintLayout root must yield a nested
 * constraintLayout, ctImg, an EditText, two ImageViews, a LinearLayout and a send TextView. bind
 * checks these seven IDs in order, starting with constraintLayout, and throws on the first that
 * yields null. Six of them are stored next to the root; the constraintLayout child is required but
 * not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class SportCommentSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Distinct from the constraintLayout child, which bind checks but does not store.
   */
  @NonNull
  public final ConstraintLayout ctImg;

  @NonNull
  public final EditText etEditReply;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llSelectImg;

  @NonNull
  public final TextView tvSend;

  public SportCommentSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctImg, @NonNull EditText etEditReply, @NonNull ImageView img,
      @NonNull ImageView imgDelete, @NonNull LinearLayout llSelectImg, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ctImg = ctImg;
    this.etEditReply = etEditReply;
    this.img = img;
    this.imgDelete = imgDelete;
    this.llSelectImg = llSelectImg;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCommentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so the method can
    // still return the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_sport_comment_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCommentSendBinding bind(@NonNull View rootView) {
    // id records each ID just before its lookup, so the exception after the block can name the one
    // that came back null.
    int id;
    missingId: {
      // This check runs before any stored field is looked up, so a missing constraintLayout is
      // reported even when all other children exist.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) m6.s_2.i(R.id.constraintLayout, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ctImg;
      ConstraintLayout ctImg = (ConstraintLayout) m6.s_2.i(R.id.ctImg, rootView);
      if (ctImg == null) {
        break missingId;
      }

      id = R.id.etEditReply;
      EditText etEditReply = (EditText) m6.s_2.i(R.id.etEditReply, rootView);
      if (etEditReply == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) m6.s_2.i(R.id.img_delete, rootView);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.llSelectImg;
      LinearLayout llSelectImg = (LinearLayout) m6.s_2.i(R.id.llSelectImg, rootView);
      if (llSelectImg == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) m6.s_2.i(R.id.tvSend, rootView);
      if (tvSend == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new SportCommentSendBinding((ConstraintLayout) rootView, ctImg, etEditReply, img,
          imgDelete, llSelectImg, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
