/*
 * Wraps fragment_sport_live_comment, whose RelativeLayout root holds a refresh layout, an inner
 * RelativeLayout, a RecyclerView and two TextViews. inflate creates the tree, and bind checks six
 * children in order. It stores five of them with the root. If any child is missing, bind throws
 * with the resource name of the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewFinder;

public final class SportLiveCommentBinding implements ViewBinding {
    public final RelativeLayout root;
    public final SmartRefreshLayout refreshLayout;
    /**
     * rlRoot is filled from the lookup of R.id.rl_root, while root is the view passed to bind. The
     * two fields are set separately.
     */
    public final RelativeLayout rlRoot;
    public final RecyclerView rvCommentList;
    public final TextView tvCommentHot;
    public final TextView tvCommentNew;

    public SportLiveCommentBinding(RelativeLayout rootView, SmartRefreshLayout smartRefreshLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.root = rootView;
        this.refreshLayout = smartRefreshLayout;
        this.rlRoot = relativeLayout;
        this.rvCommentList = recyclerView;
        this.tvCommentHot = textView;
        this.tvCommentNew = textView2;
    }

    public static SportLiveCommentBinding bind(View rootView) {
        // llCommentsTitleBar is checked first and must exist for bind to succeed, so it is the
        // first name reported when several children are missing.
        int id = R.id.llCommentsTitleBar;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.llCommentsTitleBar, rootView);
        if (linearLayout != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, rootView);
            if (smartRefreshLayout != null) {
                id = R.id.rl_root;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_root, rootView);
                if (relativeLayout != null) {
                    id = R.id.rvCommentList;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rvCommentList, rootView);
                    if (recyclerView != null) {
                        id = R.id.tvCommentHot;
                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tvCommentHot, rootView);
                        if (textView != null) {
                            id = R.id.tvCommentNew;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvCommentNew, rootView);
                            if (textView2 != null) {
                                // The arguments follow the constructor's parameter order: refresh
                                // layout, rl_root, RecyclerView, then the hot and new TextViews.
                                // The root is cast only after all six lookups succeed.
                                return new SportLiveCommentBinding((RelativeLayout) rootView, smartRefreshLayout, relativeLayout, recyclerView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the check that failed, and getResourceName makes it readable for the
        // message.
        String missingId =rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SportLiveCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static SportLiveCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and the view is added to it just when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_sport_live_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
