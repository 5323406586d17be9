package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

/** Binding for layout_unlock_toast: the unlock toast's title, text and VIP button. */
public final class LayoutUnlockToastBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvUnlockTitle;
    public final TextView tvUnlockContent;
    public final TextView btnUnlockConfirm;

    private LayoutUnlockToastBinding(LinearLayout rootView, TextView tvUnlockTitle, TextView tvUnlockContent, TextView btnUnlockConfirm) {
        this.rootView = rootView;
        this.tvUnlockTitle = tvUnlockTitle;
        this.tvUnlockContent = tvUnlockContent;
        this.btnUnlockConfirm = btnUnlockConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutUnlockToastBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_unlock_toast, null, false);
        return new LayoutUnlockToastBinding((LinearLayout) root, root.findViewById(R.id.tv_unlock_title),
                root.findViewById(R.id.tv_unlock_content), root.findViewById(R.id.btn_unlock_confirm));
    }
}
