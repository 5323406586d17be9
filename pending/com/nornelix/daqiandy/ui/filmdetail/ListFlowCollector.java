/*
 * Flow collector that receives list emissions for the detail activity and, depending on kind,
 * refreshes either its pending fragments (kind 0) or its pending tabs (any other kind). For each
 * emission it first cancels the activity's running job for that list. Then, if the new list is
 * non-empty, it replaces the list contents and launches a fresh job in the activity's lifecycle
 * scope. It stores that job on the activity so the next emission can cancel it. A null or empty
 * emission only cancels the old job and leaves the previous list contents in place.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import app.logging2.AppHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListFlowCollector implements FlowCollector {
    public final int kind;
    public final VideoContentActivity activity;

    public ListFlowCollector(VideoContentActivity videoContentActivity, int kind) {
        this.kind = kind;
        this.activity = videoContentActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {

        switch (kind) {

            case 0: {
                List provider = (List) value;

                VideoContentActivity activity = this.activity;

                Job job = activity.loadJob;

                ArrayList collection = activity.pendingFragments;
                // 如果已有加载任务在执行，先取消旧任务
                if (job != null) {

                    // The old job is cancelled with no specific cause, before the emptiness check,
                    // so an empty emission stops the work without starting a replacement.
                    job.cancel(null);

                }

                // 过滤无效值：确保数据不为空
                Collection collection2 = (Collection) provider;

                if (collection2 != null && !collection2.isEmpty()) {

                    // 添加新值替换旧的数据列表
                    collection.clear();

                    // Clearing and then adding keeps the same ArrayList instance the activity
                    // owns, rather than swapping in the emitted list.
                    collection.addAll(collection2);

                    activity.loadJob = kotlinx.coroutines.CoroutineCalls.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ListUpdateAction(activity, null), 3);

                }

                break;
            }
            default: {
                List provider2 = (List) value;

                VideoContentActivity activity = this.activity;

                Job job2 = activity.dataJob;

                ArrayList collection3 = activity.pendingTabs;

                // This branch mirrors kind 0 but works on the tabs list and dataJob. The launched
                // job is stored back in dataJob.
                if (job2 != null) {

                    job2.cancel(null);

                }

                Collection collection4 = (Collection) provider2;

                // As in kind 0, a null or empty list skips the replacement, so pendingTabs keeps
                // its previous items.
                if (collection4 != null && !collection4.isEmpty()) {

                    collection3.clear();
                    collection3.addAll(collection4);
                    // The debug log prints the whole tab list after it has been replaced.
                    AppHelper.logDebugXLogPair("CommonOperating", "FilmDetailActivity show  " + collection3);

                    activity.dataJob = kotlinx.coroutines.CoroutineCalls.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ListShowAction(activity, null), 3);

                }

                break;
            }
        }

        return Unit.INSTANCE;
    }
}
