/*
 * Wraps the layout_download_ad_fragment view tree, a ConstraintLayout root with three TextViews
 * kept as public fields. inflate creates the tree and hands it to bind, which calls m6.s_2.i for
 * content, tv_ad_cancel and tv_ad_player in that order. It builds the binding only when all three
 * calls return non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class DownloadAdFragmentBinding implements ViewBinding {
    public final TextView adCancel;
    public final TextView adPlayer;
    public final TextView content;
    public final ConstraintLayout rootView;

    public DownloadAdFragmentBinding(ConstraintLayout rootView2, TextView content2, TextView adCancel2, TextView adPlayer2) {
        this.rootView = rootView2;
        this.content = content2;
        this.adCancel = adCancel2;
        this.adPlayer = adPlayer2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DownloadAdFragmentBinding bind(View rootView2) {
        // id always holds the id being checked, so when a call returns null the exception below
        // names that id. For example, if content gives a view but tv_ad_cancel gives null, the
        // message ends with the resource name of tv_ad_cancel.
        int id = R.id.content;
        TextView findChildViewById = (TextView) m6.s_2.i(R.id.content, rootView2);
        if (findChildViewById != null) {
            id = R.id.tv_ad_cancel;
            TextView findChildViewById2 = (TextView) m6.s_2.i(R.id.tv_ad_cancel, rootView2);
            if (findChildViewById2 != null) {
                id = R.id.tv_ad_player;
                TextView findChildViewById3 = (TextView) m6.s_2.i(R.id.tv_ad_player, rootView2);
                if (findChildViewById3 != null) {
                    return new DownloadAdFragmentBinding((ConstraintLayout) rootView2, findChildViewById, findChildViewById2, findChildViewById3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static DownloadAdFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadAdFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false, so parent only supplies layout parameters.
        // Passing attachToParent true with a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_download_ad_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
