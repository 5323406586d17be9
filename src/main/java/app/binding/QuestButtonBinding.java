/*
 * Wraps layout_quest_button, which has a LinearLayout root. bind requires the tvCopy id to yield a
 * non-null view and throws a NullPointerException naming it otherwise; on success the binding
 * holds only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class QuestButtonBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public QuestButtonBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static QuestButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_quest_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestButtonBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCopy;
      TextView tvCopy = (TextView) m6.s_2.i(id, rootView);
      if (tvCopy == null) {
        break missingId;
      }

      // The root is cast only after the tvCopy check, so a wrong root type surfaces as
      // ClassCastException only once tvCopy is present.
      return new QuestButtonBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
