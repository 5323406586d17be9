/*
 * Binds the fragment_bottom_login_code layout and keeps every required view in a public field.
 * inflate builds the layout unattached, optionally adds it to a parent, and then calls bind. bind
 * resolves nine required ids and wraps the view under title through TitleBinding.bind, storing the
 * result as titleBar. A missing view ends binding with a NullPointerException naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.base.view.PasswordInputView;
import com.hugewaves.vidiwave.R;

public final class BottomLoginCodeBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final PasswordInputView passwordInput;
    /**
     * Holds the same object as rootView, because bind passes the cast root to the constructor
     * twice.
     */
    public final ConstraintLayout contentLayout;
    public final TitleBinding titleBar;
    public final View topView;
    public final TextView checkSmsWhatsappText;
    public final TextView errorText;
    public final TextView questionText;
    public final TextView resendText;
    public final TextView topTipText;

    public BottomLoginCodeBinding(ConstraintLayout rootView, PasswordInputView passwordInput, ConstraintLayout contentLayout, TitleBinding titleBar, View topView, TextView checkSmsWhatsappText, TextView errorText, TextView questionText, TextView resendText, TextView topTipText) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.topView = topView;
        this.checkSmsWhatsappText = checkSmsWhatsappText;
        this.errorText = errorText;
        this.questionText = questionText;
        this.resendText = resendText;
        this.topTipText = topTipText;
    }

    /**
     * Unlike the if/else chains in the other bindings, id is assigned the current candidate just
     * before or just after each lookup. When a nested check fails and control falls out of the
     * ifs, id already names that view. For example, if tv_error is absent, id was set to
     * R.id.tv_error right after its lookup, and the exception reports it.
     */
    public static BottomLoginCodeBinding bind(View view) {
        int id;
        PasswordInputView piv = (PasswordInputView) m6.s_2.i(R.id.piv, view);
        if (piv != null) {
            // The root is cast once piv is found, so a root of another type throws
            // ClassCastException before title is looked up.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.title;
            View title = m6.s_2.i(R.id.title, view);
            if (title != null) {
                // Runs only when title is non-null, so this path never hands null to
                // TitleBinding.bind.
                TitleBinding titleBar = TitleBinding.bind(title);
                View top = m6.s_2.i(R.id.top, view);
                id = R.id.top;
                if (top != null) {
                    TextView tvCheckSmsWhatsapp = (TextView) m6.s_2.i(R.id.tv_check_sms_whatsapp, view);
                    id = R.id.tv_check_sms_whatsapp;
                    if (tvCheckSmsWhatsapp != null) {
                        TextView tvError = (TextView) m6.s_2.i(R.id.tv_error, view);
                        id = R.id.tv_error;
                        if (tvError != null) {
                            TextView tvQuestion = (TextView) m6.s_2.i(R.id.tv_question, view);
                            id = R.id.tv_question;
                            if (tvQuestion != null) {
                                TextView tvResend = (TextView) m6.s_2.i(R.id.tv_resend, view);
                                id = R.id.tv_resend;
                                if (tvResend != null) {
                                    TextView tvTopTip = (TextView) m6.s_2.i(R.id.tv_top_tip, view);
                                    if (tvTopTip != null) {
                                        return new BottomLoginCodeBinding(root, piv, root, titleBar, top, tvCheckSmsWhatsapp, tvError, tvQuestion, tvResend, tvTopTip);
                                    }
                                    // tv_top_tip is the one id recorded after its check fails.
                                    // That is why this assignment sits after the inner if and not
                                    // before the lookup.
                                    id = R.id.tv_top_tip;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            id = R.id.piv;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BottomLoginCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated unattached and added manually, so attachToParent true requires a
     * non-null parent.
     */
    public static BottomLoginCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_login_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
