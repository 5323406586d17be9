package com.nornelix.daqiandy.ui.mine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import app.logging2.AppHelper;

// Collects popup lists for MineFragment: kind 0 fills the common popup queue, any other kind the top popup queue
public final class MineListCollector implements FlowCollector {
    public final int kind;
    public final MineFragment owner;
    public MineListCollector(MineFragment owner, int kind) { this.kind = kind; this.owner = owner; }

    /**
     * data must be a List or null; any other type throws ClassCastException at the cast.
     */
    @Override
    public Object emit(Object data, Continuation c) {
        switch(kind) {
            case 0: {
                final MineFragment f = this.owner;
                Job existing = f.newInitDataJob;
                ArrayList queue = f.commonPopupQueue;
                // The running job is cancelled even when the new list turns out empty.
                if (existing != null) existing.cancel(null);
                List list = (List)data;
                // Null or empty lists leave the queue and any current popup untouched; a non-empty
                // list replaces the queue rather than appending.
                if (list != null && !list.isEmpty()) {
                    queue.clear();
                    queue.addAll((Collection)list);
                    f.showNextCommonPopup();
                }
                return Unit.INSTANCE;
            }
            default: {
                MineFragment f = this.owner;
                // Other kinds cancel viewModelJob and fill the top queue, logging its contents
                // before showing.
                Job existing = f.viewModelJob;
                ArrayList queue = f.commonTopPopupQueue;
                if (existing != null) existing.cancel(null);
                List list = (List)data;
                if (list != null && !list.isEmpty()) {
                    queue.clear();
                    queue.addAll((Collection)list);
                    AppHelper.logDebugXLogPair("CommonOperating", "MineFragment show  " + queue);
                    f.showNextTopPopup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
