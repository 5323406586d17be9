/*
 * Wraps the fragment_short_video tree, a ConstraintLayout root holding an ImageView under
 * img_report, an AliyunListPlayerView and an ImageView under screen, all exposed as public fields.
 * bind checks img_report, list_player_view and screen in that order through m6.s_2.i and builds
 * the binding only when all three are non-null. inflate creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;
import com.hugewaves.vidiwave.R;

public final class ShortVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgReport;
    public final AliyunListPlayerView listPlayerView;
    public final ImageView screen;

    /**
     * Parameters follow the order rootView, imgReport, listPlayerView, screen, matching the order
     * of the checks in bind.
     */
    public ShortVideoBinding(ConstraintLayout rootView2, ImageView imgReport, AliyunListPlayerView listPlayerView, ImageView screen) {
        this.rootView = rootView2;
        this.imgReport = imgReport;
        this.listPlayerView = listPlayerView;
        this.screen = screen;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ShortVideoBinding bind(View rootView2) {
        // id is set before each call so that a null result reports that id. With img_report giving
        // a view but list_player_view giving null, the message names list_player_view and screen
        // is not checked.
        int id = R.id.img_report;
        ImageView findChildViewById = (ImageView) m6.s_2.i(R.id.img_report, rootView2);
        if (findChildViewById != null) {
            id = R.id.list_player_view;
            AliyunListPlayerView findChildViewById2 = (AliyunListPlayerView) m6.s_2.i(R.id.list_player_view, rootView2);
            if (findChildViewById2 != null) {
                id = R.id.screen;
                ImageView findChildViewById3 = (ImageView) m6.s_2.i(R.id.screen, rootView2);
                if (findChildViewById3 != null) {
                    return new ShortVideoBinding((ConstraintLayout) rootView2, findChildViewById, findChildViewById2, findChildViewById3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static ShortVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShortVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
