/*
 * Item-click listener for a BaseQuickAdapter list that hands each tap to DetailPlayer, together
 * with the list it was built with. The two constructors differ only in argument order, and that
 * order sets the mode. (player, list) gives actionType 0 and onListItemClick0; (list, player)
 * gives actionType 1 and onListItemClick1.
 */
package com.nornelix.daqiandy.widgets.player;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public final class DetailPlayerItemClickListener implements OnItemClickListener {
    public final List dataList;
    public final DetailPlayer detailPlayer;
    public final int actionType;

    public DetailPlayerItemClickListener(DetailPlayer detailPlayer, List dataList) {
        actionType = 0;
        this.detailPlayer = detailPlayer;
        this.dataList = dataList;
    }

    /**
     * Swapping the arguments at a call site switches which DetailPlayer handler runs, so keep the
     * order matched to the intended behaviour.
     */
    public DetailPlayerItemClickListener(List dataList, DetailPlayer detailPlayer) {
        actionType = 1;
        this.dataList = dataList;
        this.detailPlayer = detailPlayer;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (actionType) {
            case 0:
                DetailPlayer.onListItemClick0(detailPlayer, dataList, adapter, view, position);
                break;
            default:
                DetailPlayer.onListItemClick1(detailPlayer, dataList, adapter, view, position);
                break;
        }
    }
}
