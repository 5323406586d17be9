/*
 * Binds dialog_comment_input_layout, whose root is a NestedScrollView. It exposes a TextView, an
 * EditText and a plain View taken from btn_send, edt_reply and view_keyboard. inflate builds the
 * tree and passes it to bind. bind checks the three ids in that order and hands the non-null
 * results straight to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class CommentInputDialogBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Comes from id btn_send.
     */
    @NonNull
    public final TextView sendButton;

    /**
     * Comes from id edt_reply.
     */
    @NonNull
    public final EditText replyInput;

    /**
     * Declared as a plain View, so view_keyboard is not cast to any widget class and any view type
     * with that id is accepted.
     */
    @NonNull
    public final View keyboardView;

    public CommentInputDialogBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView sendButton, @NonNull EditText replyInput,
            @NonNull View keyboardView) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.replyInput = replyInput;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; if attachToParent is true, the next step attaches the root,
        // and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_comment_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentInputDialogBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        missingId: {
            id = R.id.btn_send;
            TextView btnSend = (TextView) s_2.i(R.id.btn_send, rootView);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.edt_reply;
            // A view of another class under edt_reply throws a ClassCastException here, before the
            // null check can run.
            EditText edtReply = (EditText) s_2.i(R.id.edt_reply, rootView);
            if (edtReply == null) {
                break missingId;
            }

            id = R.id.view_keyboard;
            View viewKeyboard = s_2.i(R.id.view_keyboard, rootView);
            if (viewKeyboard == null) {
                break missingId;
            }

            // The arguments follow the constructor's order. The root cast throws a
            // ClassCastException if the layout's root is not a NestedScrollView.
            return new CommentInputDialogBinding((NestedScrollView) rootView, btnSend, edtReply,
                    viewKeyboard);
        }
        // Example: if btn_send passes but edt_reply is null, id still equals R.id.edt_reply, and
        // view_keyboard is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
