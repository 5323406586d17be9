/*
 * Binds activity_parental_control_setting_new_layout, which has a LinearLayout root, and exposes a
 * RecyclerView, a nested TitleBinding and a TextView. bind checks recycler, then title, then
 * tv_parental_setting. The title view is passed to TitleBinding.bind, so the nested binding is
 * built inside this one. The object is built only after all three steps succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ParentalControlSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Comes from id recycler.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Built by TitleBinding.bind from the view with id title, not used directly as a widget.
     */
    @NonNull
    public final TitleBinding titleBar;

    /**
     * Comes from id tv_parental_setting, the last id checked.
     */
    @NonNull
    public final TextView parentalSettingText;

    public ParentalControlSettingBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TitleBinding titleBar,
            @NonNull TextView parentalSettingText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.parentalSettingText = parentalSettingText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentalControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentalControlSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params; attaching with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_parental_control_setting_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentalControlSettingBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) s_2.i(R.id.recycler, rootView);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.title;
            // No cast is applied here, so any view class under title gets past this step; what it
            // must contain is decided by TitleBinding.bind.
            View title = s_2.i(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }
            // Runs only after the null check, so TitleBinding.bind never receives null. Anything
            // it throws escapes this bind unchanged, and tv_parental_setting is then never
            // checked.
            TitleBinding titleBinding = TitleBinding.bind(title);

            id = R.id.tv_parental_setting;
            TextView tvParentalSetting = (TextView) s_2.i(R.id.tv_parental_setting, rootView);
            if (tvParentalSetting == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
            return new ParentalControlSettingBinding((LinearLayout) rootView, recycler,
                    titleBinding, tvParentalSetting);
        }
        // Example: if recycler and title pass but tv_parental_setting is null, id equals
        // R.id.tv_parental_setting and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
