/*
 * A no-argument callback holding a receiver and a list position, with kind choosing the job: kind
 * 0 casts the receiver to LiveTvFragment and toggles that row, any other kind casts it to
 * ShortVideoPlayActivity and opens its unlock dialog for the position. Every branch returns Unit.
 */
package com.nornelix.daqiandy.ui.livetv;

import com.nornelix.daqiandy.bean.LiveTvChannelSearch;
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity;

import java.util.List;

public final class LiveTvItemAction implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final Object receiver;
    public final int p1;

    public LiveTvItemAction(Object obj, int position, int kind) {
        this.$kind = kind;
        this.receiver = obj;
        this.p1 = position;
    }

    @Override
    public final Object invoke() {
        int kind = this.$kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int position = this.p1;
        Object obj = this.receiver;
        switch (kind) {
            case 0:
                // Toggles the follow state of the channel at this position.
                LiveTvFragment liveTvFragment = (LiveTvFragment) obj;
                com.chad.library.adapter.base.BaseQuickAdapter bindingAdapter = liveTvFragment.getAdapter();
                // With no adapter or no item the update is skipped; position must still be inside
                // the data list, or get throws.
                List list = bindingAdapter != null ? bindingAdapter.getData() : null;
                LiveTvChannelSearch liveTvChannelSearch = list != null ? (LiveTvChannelSearch) list.get(position) : null;
                if (liveTvChannelSearch != null) {
                    // The item is flipped before the view model call, so the new state is what
                    // gets sent, e.g. a followed channel is sent as false.
                    liveTvChannelSearch.setAttentionState(!liveTvChannelSearch.getAttentionState());
                    liveTvFragment.getViewModel().updateChannelState(position, liveTvChannelSearch.getId(), liveTvChannelSearch.getAttentionState());
                    androidx.recyclerview.widget.RecyclerView.Adapter changedAdapter = liveTvFragment.getAdapter();
                    if (changedAdapter != null) {
                        // Only that row is redrawn.
                        changedAdapter.notifyItemChanged(position);
                    }
                }
                return unit;
            default:
                ShortVideoPlayActivity shortVideoPlayActivity = (ShortVideoPlayActivity) obj;
                int defaultPosition = ShortVideoPlayActivity.defaultPosition;
                shortVideoPlayActivity.showUnlockDialog(position);
                return unit;
        }
    }
}
