/*
 * Inflates the fragment_privacy_policy layout and checks that it contains four text views:
 * tv_cancel, tv_confirm, tv_content and tv_title. bind throws a NullPointerException naming the
 * first of these that is absent. On success the binding keeps only the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class FragmentPrivacyPolicyBinding implements RootBinding {
  public final LinearLayout root;

  public FragmentPrivacyPolicyBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPrivacyPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrivacyPolicyBinding bind(View rootView) {
    // The id of the view looked up last is reported when a required view is missing.
    int id;
    // The order sets which id is reported. If both tv_confirm and tv_content are missing, the
    // message names tv_confirm.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // None of the four views found above is kept. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentPrivacyPolicyBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
