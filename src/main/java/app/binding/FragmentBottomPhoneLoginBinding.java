/*
 * Binds the fragment_bottom_phone_login layout, a ConstraintLayout root, into fifteen fields. bind
 * checks fifteen ids in nested order. Along the way it turns the view under the title id into a
 * nested TitleBinding, then passes the collected views to the constructor. The first null result
 * throws a NullPointerException naming the id then held in i. inflate builds the tree, attaches it
 * only on request, and always delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.PasteEditText;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentBottomPhoneLoginBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView authorizeOriginalDevice;
    @androidx.annotation.NonNull
    public final ConstraintLayout bottomRootView;
    @androidx.annotation.NonNull
    public final CheckBox checkbox;
    @androidx.annotation.NonNull
    public final ConstraintLayout ctCheckbox;
    @androidx.annotation.NonNull
    public final PasteEditText etPhone;
    @androidx.annotation.NonNull
    public final ImageView imgHelp;
    @androidx.annotation.NonNull
    public final LinearLayout llClearNum;
    /**
     * The same object as rootView, because bind passes the cast root for both parameters.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    /**
     * Not a view but a nested binding built by TitleBinding.bind from the view under R.id.title;
     * the title's children are reached through it.
     */
    @androidx.annotation.NonNull
    public final TitleBinding title;
    /**
     * Kept as a plain View with no cast, so any view class may sit under the top id.
     */
    @androidx.annotation.NonNull
    public final View top;
    @androidx.annotation.NonNull
    public final TextView tvCountryCode;
    @androidx.annotation.NonNull
    public final TextView tvError;
    @androidx.annotation.NonNull
    public final TextView tvLogin;
    @androidx.annotation.NonNull
    public final TextView tvPrivacy;

    /**
     * The parameter order differs from the field order above; rootLayout comes right after
     * checkbox. Positional calls must follow this parameter list, not the field list.
     */
    public FragmentBottomPhoneLoginBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TextView authorizeOriginalDevice, @androidx.annotation.NonNull ConstraintLayout bottomRootView, @androidx.annotation.NonNull CheckBox checkbox, @androidx.annotation.NonNull ConstraintLayout rootLayout, @androidx.annotation.NonNull ConstraintLayout ctCheckbox, @androidx.annotation.NonNull PasteEditText etPhone, @androidx.annotation.NonNull ImageView imgHelp, @androidx.annotation.NonNull LinearLayout llClearNum, @androidx.annotation.NonNull TitleBinding title, @androidx.annotation.NonNull View top, @androidx.annotation.NonNull TextView tvCountryCode, @androidx.annotation.NonNull TextView tvError, @androidx.annotation.NonNull TextView tvLogin, @androidx.annotation.NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.authorizeOriginalDevice = authorizeOriginalDevice;
        this.bottomRootView = bottomRootView;
        this.checkbox = checkbox;
        this.rootLayout = rootLayout;
        this.ctCheckbox = ctCheckbox;
        this.etPhone = etPhone;
        this.imgHelp = imgHelp;
        this.llClearNum = llClearNum;
        this.title = title;
        this.top = top;
        this.tvCountryCode = tvCountryCode;
        this.tvError = tvError;
        this.tvLogin = tvLogin;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentBottomPhoneLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentBottomPhoneLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent provide layout parameters without adding the view. Attaching
        // happens only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bottom_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentBottomPhoneLoginBinding bind(@androidx.annotation.NonNull View rootView) {
        // i tracks the id under test. For example, if tv_error yields null after the eleven
        // earlier lookups succeed, the message names tv_error.
        int i = R.id.authorize_original_device;
        TextView textView = (TextView) s_2.i(i, rootView);
        if (textView != null) {
            i = R.id.bottom_root_view;
            ConstraintLayout constraintLayout = (ConstraintLayout) s_2.i(i, rootView);
            if (constraintLayout != null) {
                i = R.id.checkbox;
                CheckBox checkBox = (CheckBox) s_2.i(i, rootView);
                if (checkBox != null) {
                    // The root cast occurs after three successful lookups; a root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                    i = R.id.ct_checkbox;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) s_2.i(i, rootView);
                    if (constraintLayout3 != null) {
                        i = R.id.et_phone;
                        PasteEditText pasteEditText = (PasteEditText) s_2.i(i, rootView);
                        if (pasteEditText != null) {
                            i = R.id.img_help;
                            ImageView imageView = (ImageView) s_2.i(i, rootView);
                            if (imageView != null) {
                                i = R.id.ll_clear_num;
                                LinearLayout linearLayout = (LinearLayout) s_2.i(i, rootView);
                                if (linearLayout != null) {
                                    // ll_country_code must resolve for binding to succeed; no
                                    // field holds it, so it is reachable only through the root.
                                    i = R.id.ll_country_code;
                                    LinearLayout linearLayout2 = (LinearLayout) s_2.i(i, rootView);
                                    if (linearLayout2 != null) {
                                        i = R.id.title;
                                        // The result is not cast here, because it is handed to
                                        // TitleBinding.bind rather than stored directly.
                                        View findChildViewById = s_2.i(i, rootView);
                                        if (findChildViewById != null) {
                                            // The nested binding is built before the remaining
                                            // checks, so anything TitleBinding.bind throws
                                            // surfaces ahead of any later missing id.
                                            TitleBinding bind = TitleBinding.bind(findChildViewById);
                                            i = R.id.top;
                                            // The top result is kept uncast and passed straight to
                                            // the constructor.
                                            View findChildViewById2 = s_2.i(i, rootView);
                                            if (findChildViewById2 != null) {
                                                i = R.id.tv_country_code;
                                                TextView textView2 = (TextView) s_2.i(i, rootView);
                                                if (textView2 != null) {
                                                    i = R.id.tv_error;
                                                    TextView textView3 = (TextView) s_2.i(i, rootView);
                                                    if (textView3 != null) {
                                                        i = R.id.tv_login;
                                                        TextView textView4 = (TextView) s_2.i(i, rootView);
                                                        if (textView4 != null) {
                                                            i = R.id.tv_privacy;
                                                            TextView textView5 = (TextView) s_2.i(i, rootView);
                                                            if (textView5 != null) {
                                                                // vt_phone is the last required id. Reaching its
                                                                // null check means all fourteen earlier lookups
                                                                // resolved; like ll_country_code, it gets no field.
                                                                i = R.id.vt_phone;
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) s_2.i(i, rootView);
                                                                if (constraintLayout4 != null) {
                                                                    // constraintLayout2 appears twice, filling both the
                                                                    // rootView and the rootLayout positions.
                                                                    return new FragmentBottomPhoneLoginBinding(constraintLayout2, textView, constraintLayout, checkBox, constraintLayout2, constraintLayout3, pasteEditText, imageView, linearLayout, bind, findChildViewById2, textView2, textView3, textView4, textView5);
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
        // The message uses the id that i held when the chain broke.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
