/*
 * Binds the fragment_cricket_chat layout: a RelativeLayout root holding a SmartRefreshLayout, an
 * inner RelativeLayout, a comment RecyclerView and two tab TextViews. bind checks six IDs in the
 * order written and throws naming the first absent one. The comments title bar must exist but is
 * not kept. inflate feeds its freshly inflated root into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class CricketChatBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the inner view with ID rl_root, not the inflated root itself, which is rootLayout.
     */
    public final RelativeLayout contentLayout;

    public final RecyclerView commentList;

    /**
     * tvCommentHot is stored here as hotTab, and tvCommentNew is stored as newTab.
     */
    public final TextView hotTab;

    public final TextView newTab;

    public CricketChatBinding(RelativeLayout rootLayout,
            SmartRefreshLayout refreshLayout, RelativeLayout contentLayout,
            RecyclerView commentList, TextView hotTab,
            TextView newTab) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.commentList = commentList;
        this.hotTab = hotTab;
        this.newTab = newTab;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static CricketChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CricketChatBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cricket_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each value returned by s_2.i is null-checked before the next ID is tried. Only when all six
     * are non-null is the root cast to RelativeLayout and the binding built.
     */
    public static CricketChatBinding bind(View rootView) {
        int id;
        id = R.id.llCommentsTitleBar;
        LinearLayout llCommentsTitleBar = (LinearLayout) s_2.i(R.id.llCommentsTitleBar, rootView);
        if (llCommentsTitleBar != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) s_2.i(R.id.refreshLayout, rootView);
            if (refreshLayout != null) {
                id = R.id.rl_root;
                RelativeLayout rlRoot = (RelativeLayout) s_2.i(R.id.rl_root, rootView);
                if (rlRoot != null) {
                    id = R.id.rvCommentList;
                    RecyclerView rvCommentList = (RecyclerView) s_2.i(R.id.rvCommentList, rootView);
                    if (rvCommentList != null) {
                        id = R.id.tvCommentHot;
                        TextView tvCommentHot = (TextView) s_2.i(R.id.tvCommentHot, rootView);
                        if (tvCommentHot != null) {
                            id = R.id.tvCommentNew;
                            TextView tvCommentNew = (TextView) s_2.i(R.id.tvCommentNew, rootView);
                            if (tvCommentNew != null) {
                                return new CricketChatBinding((RelativeLayout) rootView, refreshLayout,
                                        rlRoot, rvCommentList, tvCommentHot, tvCommentNew);
                            }
                        }
                    }
                }
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
