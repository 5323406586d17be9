package com.nornelix.daqiandy.ui.livetv;

import com.nornelix.daqiandy.bean.LiveTvChannelSearch;

import java.util.List;

/**
 * The kind 0 branch of {@link LiveTvItemAction#invoke} (a live TV channel's follow state flipped
 * in the fragment's list), which no app code constructs (the app builds kind 1) and which calls a
 * member that stands nowhere in the tree (LiveTvViewModel.changeAttention). It stays out of the
 * build, unchanged, until a screen builds the action with kind 0.
 */
final class LiveTvItemActionUnstarted {
    final int $kind;
    final Object receiver;
    final int p1;

    LiveTvItemActionUnstarted(Object obj, int position, int kind) {
        this.$kind = kind;
        this.receiver = obj;
        this.p1 = position;
    }

    public final Object invoke() {
        int kind = this.$kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int position = this.p1;
        Object obj = this.receiver;
        switch (kind) {
            case 0:
                // Toggles the follow state of the channel at this position.
                LiveTvFragment liveTvFragment = (LiveTvFragment) obj;
                com.chad.library.adapter.base.BaseQuickAdapter bindingAdapter = liveTvFragment.adapter;
                List list = bindingAdapter != null ? bindingAdapter.getData() : null;
                // A null adapter or list makes this a no-op. A position outside the list throws
                // IndexOutOfBoundsException.
                LiveTvChannelSearch liveTvChannelSearch = list != null ? (LiveTvChannelSearch) list.get(position) : null;
                if (liveTvChannelSearch != null) {
                    // The item is flipped before the view model call, so the view model receives
                    // the new state.
                    liveTvChannelSearch.setAttentionState(!liveTvChannelSearch.getAttentionState());
                    liveTvFragment.getViewModel().changeAttention(position, liveTvChannelSearch.getId(), liveTvChannelSearch.getAttentionState());
                    androidx.recyclerview.widget.RecyclerView.Adapter changedAdapter = liveTvFragment.adapter;
                    if (changedAdapter != null) {
                        // Redraws only this row so it shows the flipped state.
                        changedAdapter.notifyItemChanged(position);
                    }
                }
                return unit;
        }
        return unit;
    }
}
