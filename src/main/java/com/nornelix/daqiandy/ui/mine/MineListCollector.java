/*
 * Receives list emissions from a flow, loads each into one of MineFragment's popup queues and then
 * asks the fragment to show the next popup. The fragment's matching job is cancelled on every
 * emission, even an empty one.
 */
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

    @Override
    public Object emit(Object data, Continuation continuation) {
        switch(kind) {
            case 0: {
                final MineFragment fragment = this.owner;
                Job existing = fragment.newInitDataJob;
                ArrayList queue = fragment.commonPopupQueue;
                // Cancelling happens before the list is checked, so a null or empty emission still
                // stops the job but leaves the queue untouched.
                if (existing != null) existing.cancel(null);
                List list = (List)data;
                if (list != null && !list.isEmpty()) {
                    // Clearing first makes each emission replace the queue: a queue of [a, b]
                    // followed by an emission of [c] ends as [c], not [a, b, c].
                    queue.clear();
                    queue.addAll((Collection)list);
                    fragment.showNextCommonPopup();
                }
                // emit never suspends; it always returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            default: {
                MineFragment fragment = this.owner;
                Job existing = fragment.viewModelJob;
                ArrayList queue = fragment.commonTopPopupQueue;
                if (existing != null) existing.cancel(null);
                List list = (List)data;
                if (list != null && !list.isEmpty()) {
                    queue.clear();
                    queue.addAll((Collection)list);
                    AppHelper.logDebugXLogPair("CommonOperating", "MineFragment show  " + queue);
                    fragment.showNextTopPopup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
