/*
 * Binds the fragment_live_tv_item_new layout and exposes its thirteen required children, one of
 * them as a nested EmptyViewBinding, plus the ConstraintLayout root. inflate creates the tree
 * detached, adds it to parent on request, and calls bind. bind passes the m6.s_2.i result for
 * empty_view to EmptyViewBinding.bind, then tests twelve more ids in a fixed order and stores
 * every one. The first null result throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.MarqueeTextView;
import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LiveTvItemBinding2 implements ViewBinding {
    public final RecyclerView channelLeftList;
    public final LinearLayout channelLayout;
    public final RecyclerView channelRightList;
    public final LinearLayout channelRightLayout;
    public final LinearLayout channelRightTopLayout;
    /**
     * Holds the binding returned by EmptyViewBinding.bind for the empty_view result, not the raw
     * view.
     */
    public final EmptyViewBinding emptyView;
    public final TextView forbiddenView;
    public final LinearLayout liveTvRightLayout;
    public final RecyclerView liveTvList;
    public final LinearLayout matchesAllLayout;
    /**
     * refreshLayout and refreshLayout1 are two separate SmartRefreshLayout fields, taken from the
     * ids refreshLayout and refreshLayout1.
     */
    public final SmartRefreshLayout refreshLayout;
    public final SmartRefreshLayout refreshLayout1;
    public final ConstraintLayout rootView;
    /**
     * From tv_top_tip, which must be a MarqueeTextView.
     */
    public final MarqueeTextView topTipView;

    /**
     * bind must follow this argument order, not the field order. The five LinearLayout and three
     * RecyclerView parameters share types, so a swap would still compile.
     */
    public LiveTvItemBinding2(ConstraintLayout rootView, EmptyViewBinding emptyView, LinearLayout channelLayout, LinearLayout channelRightLayout, LinearLayout channelRightTopLayout, LinearLayout liveTvRightLayout, LinearLayout matchesAllLayout, SmartRefreshLayout refreshLayout, SmartRefreshLayout refreshLayout1, RecyclerView channelLeftList, RecyclerView channelRightList, RecyclerView liveTvList, TextView forbiddenView, MarqueeTextView topTipView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.channelLayout = channelLayout;
        this.channelRightLayout = channelRightLayout;
        this.channelRightTopLayout = channelRightTopLayout;
        this.liveTvRightLayout = liveTvRightLayout;
        this.matchesAllLayout = matchesAllLayout;
        this.refreshLayout = refreshLayout;
        this.refreshLayout1 = refreshLayout1;
        this.channelLeftList = channelLeftList;
        this.channelRightList = channelRightList;
        this.liveTvList = liveTvList;
        this.forbiddenView = forbiddenView;
        this.topTipView = topTipView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LiveTvItemBinding2 inflate(LayoutInflater inflater) {
        // A null parent with attach false skips both the parent layout params and the addView
        // branch.
        return inflate(inflater, null, false);
    }

    public static LiveTvItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the later addView does the attaching, so the
        // binding's root stays the inflated ConstraintLayout.
        View inflate = inflater.inflate(R.layout.fragment_live_tv_item_new, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiveTvItemBinding2 bind(View rootView) {
        // Checks each required child in turn; the first missing one is reported.
        int i;
        // i is not set before this first check; the else branch below assigns R.id.empty_view so
        // the shared error path still has an id.
        View emptyViewRoot = m6.s_2.i(R.id.empty_view, rootView);
        if (emptyViewRoot != null) {
            // The nested bind runs before ll_channel is examined, so any exception it throws
            // leaves this method before the remaining checks.
            EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewRoot);
            i = R.id.ll_channel;
            LinearLayout channelLayout = (LinearLayout) m6.s_2.i(R.id.ll_channel, rootView);
            if (channelLayout != null) {
                i = R.id.ll_channel_right;
                LinearLayout channelRightLayout = (LinearLayout) m6.s_2.i(R.id.ll_channel_right, rootView);
                if (channelRightLayout != null) {
                    i = R.id.ll_channel_right_top;
                    LinearLayout channelRightTopLayout = (LinearLayout) m6.s_2.i(R.id.ll_channel_right_top, rootView);
                    if (channelRightTopLayout != null) {
                        i = R.id.ll_live_tv_right;
                        LinearLayout liveTvRightLayout = (LinearLayout) m6.s_2.i(R.id.ll_live_tv_right, rootView);
                        if (liveTvRightLayout != null) {
                            i = R.id.ll_matches_all;
                            LinearLayout matchesAllLayout = (LinearLayout) m6.s_2.i(R.id.ll_matches_all, rootView);
                            if (matchesAllLayout != null) {
                                i = R.id.refreshLayout;
                                // refreshLayout and refreshLayout1 are checked in that order, so a
                                // tree missing both reports refreshLayout.
                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(R.id.refreshLayout, rootView);
                                if (refreshLayout != null) {
                                    i = R.id.refreshLayout1;
                                    SmartRefreshLayout refreshLayout1 = (SmartRefreshLayout) m6.s_2.i(R.id.refreshLayout1, rootView);
                                    if (refreshLayout1 != null) {
                                        i = R.id.rlv_channel_left;
                                        RecyclerView channelLeftList = (RecyclerView) m6.s_2.i(R.id.rlv_channel_left, rootView);
                                        if (channelLeftList != null) {
                                            i = R.id.rlv_channel_right;
                                            RecyclerView channelRightList = (RecyclerView) m6.s_2.i(R.id.rlv_channel_right, rootView);
                                            if (channelRightList != null) {
                                                i = R.id.rlv_live_tv;
                                                RecyclerView liveTvList = (RecyclerView) m6.s_2.i(R.id.rlv_live_tv, rootView);
                                                if (liveTvList != null) {
                                                    i = R.id.tv_forbidden_view;
                                                    TextView forbiddenView = (TextView) m6.s_2.i(R.id.tv_forbidden_view, rootView);
                                                    if (forbiddenView != null) {
                                                        i = R.id.tv_top_tip;
                                                        // tv_top_tip is cast to MarqueeTextView; another
                                                        // view class there throws ClassCastException rather
                                                        // than the missing-view error.
                                                        MarqueeTextView topTipView = (MarqueeTextView) m6.s_2.i(R.id.tv_top_tip, rootView);
                                                        if (topTipView != null) {
                                                            // All thirteen children are present; the root must
                                                            // be a ConstraintLayout for this cast.
                                                            return new LiveTvItemBinding2((ConstraintLayout) rootView, emptyView, channelLayout, channelRightLayout, channelRightTopLayout, liveTvRightLayout, matchesAllLayout, refreshLayout, refreshLayout1, channelLeftList, channelRightList, liveTvList, forbiddenView, topTipView);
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
        } else {
            // Only reached when the empty_view result is null; every other failure falls out of
            // the nested ifs with i already set.
            i = R.id.empty_view;
        }
        // Example: with empty_view and ll_channel present but ll_channel_right missing, i is
        // R.id.ll_channel_right and the message names it.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
