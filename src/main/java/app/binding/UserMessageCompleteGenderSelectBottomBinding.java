/*
 * Binds fragment_user_message_complete_gender_select_bottom, a LinearLayout root, and exposes
 * three LinearLayout children and one TextView as fields. inflate builds the tree detached, may
 * add it to a parent, and calls bind. bind resolves ll_man, ll_other, ll_women and tv_cancel in
 * that order and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class UserMessageCompleteGenderSelectBottomBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.ll_man.
   */
  @NonNull
  public final LinearLayout manLayout;

  /**
   * Filled from R.id.ll_other.
   */
  @NonNull
  public final LinearLayout otherLayout;

  /**
   * Filled from R.id.ll_women.
   */
  @NonNull
  public final LinearLayout womenLayout;

  /**
   * Filled from R.id.tv_cancel, so the field name differs from the view id.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * The root and the next three parameters are all LinearLayout. Their order (root, man, other,
   * women) is matched only by position, so a swapped call in bind would compile and bind the wrong
   * views.
   */
  public UserMessageCompleteGenderSelectBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout manLayout, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout womenLayout, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.manLayout = manLayout;
    this.otherLayout = otherLayout;
    this.womenLayout = womenLayout;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageCompleteGenderSelectBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageCompleteGenderSelectBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user_message_complete_gender_select_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageCompleteGenderSelectBottomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      id = R.id.ll_man;
      LinearLayout llMan = ViewLookup.findChildView(id, rootView);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewLookup.findChildView(id, rootView);
      if (llOther == null) {
        break missingId;
      }

      // Reached only if ll_man and ll_other were both found, so a missing ll_women is reported
      // only when they are present.
      id = R.id.ll_women;
      LinearLayout llWomen = ViewLookup.findChildView(id, rootView);
      if (llWomen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewLookup.findChildView(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast runs last. A non-LinearLayout root that still contains all four ids fails here
      // with ClassCastException.
      return new UserMessageCompleteGenderSelectBottomBinding((LinearLayout) rootView, llMan,
          llOther, llWomen, tvCancel);
    }
    // Example: with only tv_cancel missing, id equals R.id.tv_cancel, and the message is the fixed
    // prefix plus its package:id/tv_cancel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
