/*
 * Binds the activity_log_off_confirm layout, a LinearLayout root holding two CustomEdittext
 * inputs, image views, email and phone containers, a nested title and many text views. inflate
 * creates the layout without attaching, optionally adds it to a parent, and calls bind. bind looks
 * up twenty IDs in sequence and wraps the title child in a TitleBinding. It passes nineteen of the
 * results, along with the root, to the constructor. The first null lookup stops the chain and
 * throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.base.view.CustomEdittext;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LogOffConfirmBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Returned by getRoot. It is the view passed to bind, cast rather than looked up.
     */
    public final LinearLayout root;
    /**
     * Set from ed_code. Fields use their own names, so ed_code maps to codeInput and ed_email to
     * emailInput.
     */
    public final CustomEdittext codeInput;
    public final CustomEdittext emailInput;
    public final ImageView imgEmail;
    public final ImageView imgHead;
    public final ImageView ivCopy;
    /**
     * Containers with IDs ll_email and ll_phone. bind requires both, so a layout without either
     * one fails to bind.
     */
    public final LinearLayout llEmail;
    public final LinearLayout llPhone;
    /**
     * Holds the TitleBinding.bind result for the child with ID title, not the raw view.
     */
    public final TitleBinding titleBar;
    public final TextView tvAccountName;
    public final TextView tvCode;
    public final TextView tvDefaultHead;
    public final TextView tvEmail;
    public final TextView tvEmailLogOff;
    public final TextView tvEmailName;
    public final TextView tvLogOff;
    public final TextView tvLoginType;
    public final TextView tvPhoneNumber;
    /**
     * Set from the user_id view, and tvUserName is set from user_name. These two IDs lack the tv_
     * prefix that the field names carry.
     */
    public final TextView tvUserId;
    public final TextView tvUserName;

    /**
     * Parameter order must match the call in bind: nineteen children after the root. All are
     * assigned without checks, so calling this directly with nulls yields null fields.
     */
    public LogOffConfirmBinding(LinearLayout rootView, CustomEdittext ed_code, CustomEdittext ed_email, ImageView img_email, ImageView img_head, ImageView iv_copy, LinearLayout ll_email, LinearLayout ll_phone, TitleBinding title, TextView tv_account_name, TextView tv_code, TextView tv_default_head, TextView tv_email, TextView tv_email_log_off, TextView tv_email_name, TextView tv_log_off, TextView tv_login_type, TextView tv_phone_number, TextView user_id, TextView user_name) {
        this.root = rootView;
        this.codeInput = ed_code;
        this.emailInput = ed_email;
        this.imgEmail = img_email;
        this.imgHead = img_head;
        this.ivCopy = iv_copy;
        this.llEmail = ll_email;
        this.llPhone = ll_phone;
        this.titleBar = title;
        this.tvAccountName = tv_account_name;
        this.tvCode = tv_code;
        this.tvDefaultHead = tv_default_head;
        this.tvEmail = tv_email;
        this.tvEmailLogOff = tv_email_log_off;
        this.tvEmailName = tv_email_name;
        this.tvLogOff = tv_log_off;
        this.tvLoginType = tv_login_type;
        this.tvPhoneNumber = tv_phone_number;
        this.tvUserId = user_id;
        this.tvUserName = user_name;
    }

    public static LogOffConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's layout params apply while
        // returning the layout root itself, which bind needs. With true, inflate would return the
        // parent instead.
        View view = inflater.inflate(R.layout.activity_log_off_confirm, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The one-argument inflate always passes null and false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This overload never attaches; the caller adds getRoot() to a container itself.
     */
    public static LogOffConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LogOffConfirmBinding bind(View rootView) {
        // i is reassigned before each lookup, so when the chain breaks it still names the failing
        // ID. For example, if every view through iv_copy resolves and ll_email is null, the
        // exception reports ll_email.
        int i = R.id.ed_code;
        CustomEdittext ed_code = (CustomEdittext) s_2.i(R.id.ed_code, rootView);
        if (ed_code != null) {
            i = R.id.ed_email;
            CustomEdittext ed_email = (CustomEdittext) s_2.i(R.id.ed_email, rootView);
            if (ed_email != null) {
                i = R.id.img_email;
                ImageView img_email = (ImageView) s_2.i(R.id.img_email, rootView);
                if (img_email != null) {
                    i = R.id.img_head;
                    ImageView img_head = (ImageView) s_2.i(R.id.img_head, rootView);
                    if (img_head != null) {
                        i = R.id.iv_copy;
                        ImageView iv_copy = (ImageView) s_2.i(R.id.iv_copy, rootView);
                        if (iv_copy != null) {
                            i = R.id.ll_email;
                            LinearLayout ll_email = (LinearLayout) s_2.i(R.id.ll_email, rootView);
                            if (ll_email != null) {
                                i = R.id.ll_phone;
                                LinearLayout ll_phone = (LinearLayout) s_2.i(R.id.ll_phone, rootView);
                                if (ll_phone != null) {
                                    // ll_user_info must be present for bind to succeed, yet it is
                                    // not passed to the constructor and has no field.
                                    i = R.id.ll_user_info;
                                    LinearLayout ll_user_info = (LinearLayout) s_2.i(R.id.ll_user_info, rootView);
                                    if (ll_user_info != null) {
                                        i = R.id.title;
                                        View title = s_2.i(R.id.title, rootView);
                                        if (title != null) {
                                            // The title child goes to TitleBinding.bind at once,
                                            // before the remaining text views are checked.
                                            // Anything that call throws therefore surfaces ahead
                                            // of a later missing-ID error, and i is not updated
                                            // for it.
                                            TitleBinding titleBinding = TitleBinding.bind(title);
                                            i = R.id.tv_account_name;
                                            TextView tv_account_name = (TextView) s_2.i(R.id.tv_account_name, rootView);
                                            if (tv_account_name != null) {
                                                i = R.id.tv_code;
                                                TextView tv_code = (TextView) s_2.i(R.id.tv_code, rootView);
                                                if (tv_code != null) {
                                                    i = R.id.tv_default_head;
                                                    TextView tv_default_head = (TextView) s_2.i(R.id.tv_default_head, rootView);
                                                    if (tv_default_head != null) {
                                                        i = R.id.tv_email;
                                                        TextView tv_email = (TextView) s_2.i(R.id.tv_email, rootView);
                                                        if (tv_email != null) {
                                                            i = R.id.tv_email_log_off;
                                                            TextView tv_email_log_off = (TextView) s_2.i(R.id.tv_email_log_off, rootView);
                                                            if (tv_email_log_off != null) {
                                                                i = R.id.tv_email_name;
                                                                TextView tv_email_name = (TextView) s_2.i(R.id.tv_email_name, rootView);
                                                                if (tv_email_name != null) {
                                                                    i = R.id.tv_log_off;
                                                                    TextView tv_log_off = (TextView) s_2.i(R.id.tv_log_off, rootView);
                                                                    if (tv_log_off != null) {
                                                                        i = R.id.tv_login_type;
                                                                        TextView tv_login_type = (TextView) s_2.i(R.id.tv_login_type, rootView);
                                                                        if (tv_login_type != null) {
                                                                            i = R.id.tv_phone_number;
                                                                            TextView tv_phone_number = (TextView) s_2.i(R.id.tv_phone_number, rootView);
                                                                            if (tv_phone_number != null) {
                                                                                i = R.id.user_id;
                                                                                TextView user_id = (TextView) s_2.i(R.id.user_id, rootView);
                                                                                if (user_id != null) {
                                                                                    i = R.id.user_name;
                                                                                    TextView user_name = (TextView) s_2.i(R.id.user_name, rootView);
                                                                                    if (user_name != null) {
                                                                                        // Reached only when all twenty lookups are non-null.
                                                                                        // The root cast throws ClassCastException if the
                                                                                        // layout root is not a LinearLayout.
                                                                                        return new LogOffConfirmBinding((LinearLayout) rootView, ed_code, ed_email, img_email, img_head, iv_copy, ll_email, ll_phone, titleBinding, tv_account_name, tv_code, tv_default_head, tv_email, tv_email_log_off, tv_email_name, tv_log_off, tv_login_type, tv_phone_number, user_id, user_name);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in i into its full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(i);
        // Thrown only after every lookup up to the failing one has run; the views already found
        // are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
