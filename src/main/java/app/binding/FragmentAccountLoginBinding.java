/*
 * Wraps the account login fragment layout as a ViewBinding that keeps the root plus six children:
 * the ct_root layout, the head image and four text views. inflate builds the tree and passes it to
 * bind, which sends seven ids with the root to m6.s_2.i in order, casts each result to its view
 * type, and requires every one to be non-null. The constructor only stores what bind found, and
 * getRoot returns the root ConstraintLayout.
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

public final class FragmentAccountLoginBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctRoot;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAnotherAccount;

    @NonNull
    public final TextView tvDefaultHead;

    @NonNull
    public final TextView tvLogin;

    /**
     * Takes the views bind has already checked and stores them without any checks of its own.
     */
    public FragmentAccountLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctRoot, @NonNull ImageView imgHead,
            @NonNull TextView tvAccount, @NonNull TextView tvAnotherAccount,
            @NonNull TextView tvDefaultHead, @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.ctRoot = ctRoot;
        this.imgHead = imgHead;
        this.tvAccount = tvAccount;
        this.tvAnotherAccount = tvAnotherAccount;
        this.tvDefaultHead = tvDefaultHead;
        this.tvLogin = tvLogin;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the root parent layout params and leaves attaching
        // to the flag below; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
        // Kept equal to the id last tried, so a break reports that one; if img_head and tv_account
        // pass but tv_another_account is null, the message names tv_another_account.
        int id;
        missingId:
        {
            id = R.id.ct_root;
            // A found view that is not a ConstraintLayout throws ClassCastException here rather
            // than the missing-view error.
            ConstraintLayout ctRoot = (ConstraintLayout) m6.s_2.i(R.id.ct_root, rootView);
            if (ctRoot == null) {
                break missingId;
            }
            // The root layout itself fills rootView
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The root has been cast just above, so a root that is not a ConstraintLayout fails
            // before img_head or any later id is checked.
            id = R.id.img_head;
            ImageView imgHead = (ImageView) m6.s_2.i(R.id.img_head, rootView);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = (TextView) m6.s_2.i(R.id.tv_account, rootView);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_another_account;
            TextView tvAnotherAccount = (TextView) m6.s_2.i(R.id.tv_another_account, rootView);
            if (tvAnotherAccount == null) {
                break missingId;
            }

            id = R.id.tv_default_head;
            TextView tvDefaultHead = (TextView) m6.s_2.i(R.id.tv_default_head, rootView);
            if (tvDefaultHead == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = (TextView) m6.s_2.i(R.id.tv_login, rootView);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.v_bg;
            ConstraintLayout vBg = (ConstraintLayout) m6.s_2.i(R.id.v_bg, rootView);
            if (vBg == null) {
                break missingId;
            }

            // root fills rootView, and the found ct_root view fills ctRoot.
            return new FragmentAccountLoginBinding(root, ctRoot, imgHead,
                    tvAccount, tvAnotherAccount, tvDefaultHead, tvLogin);
        }
        // Runs only after a break; getResourceName turns the int id into its package:id/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
