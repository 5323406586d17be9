/*
 * Gives the update screen typed access to its views: inflate builds activity_update, optionally
 * adds it to a parent and hands the root to bind. bind checks seven ids in a fixed order, wraps
 * the included title in a TitleBinding, and builds the binding with the LinearLayout root only
 * after every check passes; the first absent id is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class ActivityUpdateBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout rlPb;

  /**
   * Built by TitleBinding.bind from the view under the title id, so the title's children are
   * reached through that nested binding rather than here.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionTxt;

  public ActivityUpdateBinding(@NonNull LinearLayout root, @NonNull RelativeLayout rlPb,
      @NonNull TitleBinding title, @NonNull TextView tvContent, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersionTxt) {
    this.root = root;
    this.rlPb = rlPb;
    this.title = title;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
    this.tvVersionTxt = tvVersionTxt;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only takes layout params from parent; the explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewLookup.findChildViewById(id, rootView);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      RelativeLayout rlPb = ViewLookup.findChildViewById(id, rootView);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewLookup.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      // Runs right after the title view is found and before the remaining text views are checked,
      // so if tv_content is absent TitleBinding.bind has already run but the exception still names
      // tv_content.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.tv_content;
      TextView tvContent = ViewLookup.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewLookup.findChildViewById(id, rootView);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewLookup.findChildViewById(id, rootView);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_txt;
      TextView tvVersionTxt = ViewLookup.findChildViewById(id, rootView);
      if (tvVersionTxt == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException here,
      // after all seven ids were found.
      return new ActivityUpdateBinding((LinearLayout) rootView, rlPb, binding_title, tvContent,
          tvUpdate, tvVersionTxt);
    }
    // id still holds the failing lookup, so a missing tv_version_txt yields a message ending in
    // its full resource name, <package>:id/tv_version_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
