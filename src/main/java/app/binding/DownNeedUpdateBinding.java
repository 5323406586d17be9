/*
 * Checks the fragment_down_need_update layout for twelve required ids and wraps its
 * ConstraintLayout root. inflate creates the tree detached, attaches it to parent only when asked,
 * and passes it to bind. bind walks the ids from app_icon to tv_update in a fixed order, updating
 * id before each test so a failure can be named. It stores none of the checked views, so callers
 * get only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DownNeedUpdateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public DownNeedUpdateBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DownNeedUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownNeedUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false here is fixed and attachToParent is honoured by the explicit addView instead,
        // so the binding's root is the inflated layout itself rather than the parent.
        View inflate = inflater.inflate(R.layout.fragment_down_need_update, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static DownNeedUpdateBinding bind(View rootView) {
        // Checks each required child in turn; the first missing one is reported.
        int id;
        id = R.id.app_icon;
        // app_icon and app_small must both be RoundedImageView instances; a plain ImageView under
        // either id throws ClassCastException rather than reaching the null test.
        if (((RoundedImageView) m6.s_2.i(R.id.app_icon, rootView)) != null) {
            id = R.id.app_name;
            if (((TextView) m6.s_2.i(R.id.app_name, rootView)) != null) {
                id = R.id.app_small;
                if (((RoundedImageView) m6.s_2.i(R.id.app_small, rootView)) != null) {
                    id = R.id.ct;
                    // ct is tested as a ConstraintLayout in its own check, apart from the root
                    // cast at the end.
                    if (((ConstraintLayout) m6.s_2.i(R.id.ct, rootView)) != null) {
                        id = R.id.install_unknow_apps;
                        if (((ImageView) m6.s_2.i(R.id.install_unknow_apps, rootView)) != null) {
                            id = R.id.ll_close;
                            if (((LinearLayout) m6.s_2.i(R.id.ll_close, rootView)) != null) {
                                id = R.id.pb;
                                if (((ProgressBar) m6.s_2.i(R.id.pb, rootView)) != null) {
                                    id = R.id.rl_pb;
                                    if (((RelativeLayout) m6.s_2.i(R.id.rl_pb, rootView)) != null) {
                                        id = R.id.safe;
                                        if (((TextView) m6.s_2.i(R.id.safe, rootView)) != null) {
                                            id = R.id.text;
                                            if (((TextView) m6.s_2.i(R.id.text, rootView)) != null) {
                                                id = R.id.text_tip;
                                                if (((TextView) m6.s_2.i(R.id.text_tip, rootView)) != null) {
                                                    id = R.id.tv_update;
                                                    if (((TextView) m6.s_2.i(R.id.tv_update, rootView)) != null) {
                                                        // Reached only when all twelve checks pass; the root
                                                        // itself must also be a ConstraintLayout.
                                                        return new DownNeedUpdateBinding((ConstraintLayout) rootView);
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
        // If pb is the first missing id, id holds R.id.pb and the later ids such as rl_pb are
        // never examined.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
