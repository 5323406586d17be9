/*
 * Wraps the fragment_send_danmaku layout: a LinearLayout root with an EditText input and a
 * LinearLayout send area. inflate passes the new root to bind, which checks the two ids in order
 * and stops at the first null. The binding stores the input and the send area, under names that
 * differ from their ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentSendDanmakuBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText sendEdit;

  public final LinearLayout sendLayout;

  /**
   * The parameters carry the id names edSend and llSend, but the fields are sendEdit and
   * sendLayout, so callers reach the views under the field names.
   */
  public FragmentSendDanmakuBinding(LinearLayout rootView, EditText edSend,
      LinearLayout llSend) {
    this.rootView = rootView;
    this.sendEdit = edSend;
    this.sendLayout = llSend;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSendDanmakuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSendDanmakuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets it supply layout params; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_send_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSendDanmakuBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edSend;
      EditText edSend = (EditText) s_2.i(id, rootView);
      if (edSend == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = (LinearLayout) s_2.i(id, rootView);
      if (llSend == null) {
        break missingId;
      }

      // Reached only when both edSend and llSend were found; the root cast to LinearLayout happens
      // here.
      return new FragmentSendDanmakuBinding((LinearLayout) rootView, edSend, llSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
