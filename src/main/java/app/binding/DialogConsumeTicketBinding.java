/*
 * Wraps the consume-ticket dialog layout as a ViewBinding whose only field is the root
 * LinearLayout. bind sends the ids cancel, confirm, content and content1 with the root to m6.s_2.i
 * in that order and throws a NullPointerException naming the first id whose result is null;
 * inflate builds the tree and goes through bind.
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

public final class DialogConsumeTicketBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DialogConsumeTicketBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConsumeTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConsumeTicketBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view here; the flag below decides that, and a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_consume_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConsumeTicketBinding bind(@NonNull View rootView) {
        // Left holding the last id tried; if cancel and confirm pass but content gives null, the
        // message names content.
        int id;
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = (TextView) m6.s_2.i(R.id.cancel, rootView);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = (TextView) m6.s_2.i(R.id.confirm, rootView);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) m6.s_2.i(R.id.content, rootView);
            if (content == null) {
                break missingId;
            }

            id = R.id.content1;
            TextView content1 = (TextView) m6.s_2.i(R.id.content1, rootView);
            if (content1 == null) {
                break missingId;
            }

            // Reached only when all four checks pass; a root that is not a LinearLayout throws
            // ClassCastException.
            return new DialogConsumeTicketBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
