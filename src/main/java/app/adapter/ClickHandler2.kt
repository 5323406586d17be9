/*
 * Routes three kinds of callback through one class, with the meaning of owner, target and extra
 * set by the constructor used. The three-argument constructor builds a content-item click handler
 * that reports the click, tracks it and forwards the item to ClassificationAdapter2. The
 * four-argument constructor with type 0 builds a tab click handler that swaps
 * AnimeClassificationAdapter's list to the entry for the chosen key. The same class is also a Task
 * continuation that completes a TaskCompletionSource from the task.
 */
package app.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.nornelix.daqiandy.bean.CategoryHomeContent
import app.util.AppUtils
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.analytics.EventTracker

class ClickHandler2 : ItemClickListener, Continuation<Any?, Any?> {
    // 0: tab click that swaps the content list, otherwise: content item click
    val type: Int
    /**
     * Each role casts these fields to different types, so a handler must only be used in the role
     * matching how it was built, or the casts throw ClassCastException.
     */
    val owner: Any?
    val target: Any?
    val extra: Any?

    constructor(adapter: AnimeClassificationAdapter, itemAdapter: ClassificationAdapter2, item: CategoryItem) {
        // This constructor always sets type 1, so it only builds the content-click role.
        type = 1
        owner = adapter
        target = itemAdapter
        extra = item
    }

    constructor(target: Any?, extra: Serializable?, owner: Any?, type: Int) {
        this.type = type
        this.target = target
        this.extra = extra
        this.owner = owner
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        if (type != 0) {
            val animeAdapter = this.owner as AnimeClassificationAdapter
            val itemAdapter = this.target as ClassificationAdapter2
            val item = this.extra as CategoryItem
            // The position indexes the owner adapter's data, not the adapter passed in as the
            // parameter.
            val clickedItem = animeAdapter.data[position] as CategoryHomeContent
            // redirectType 2 reports through handleBannerClick with the redirect id. Every other type
            // reports through AppUtils.postEvent.
            when (clickedItem.redirectType != 2) {
                true -> {
                    val clickListener = itemAdapter.supportHelper
                    if (clickListener != null) {
                        AppUtils.postEvent(clickListener, item.itemType, item.category?.id)
                    }
                }

                false -> {
                    val clickListener2 = itemAdapter.supportHelper
                    clickListener2?.handleBannerClick(item.itemType, item.category?.id, clickedItem.redirectId)
                }
            }
            // Tracking and onContentClick run for both redirect types, after the report above.
            EventTracker.trackAnimeScheduleEvent(2, clickedItem.redirectId)
            itemAdapter.onContentClick(clickedItem, item.category?.id)
            return
        }
        val animeAdapter = this.owner as AnimeClassificationAdapter
        val typeToken = this.target as DateFilterAdapter
        // A null map or a missing key passes null to setList.
        val map = this.extra as LinkedHashMap<String, List<CategoryHomeContent>>?

        typeToken.setSelectedPosition(position)
        val key = typeToken.data[position] as String
        val orDefault = map?.get(key)
        animeAdapter.setList(orDefault?.toMutableList())
    }

    override fun then(task: Task<Any?>): Any? {
        // Used as a continuation, owner, target and extra must hold a CancellationTokenSource, a
        // TaskCompletionSource and an AtomicBoolean. Because trySet ignores a source that is
        // already complete, the first task to finish decides the result. A task that neither
        // succeeds nor has an exception cancels the token only on the second such call: the first
        // call turns the flag from false to true, and the second sees true.
        val token = this.owner as CancellationTokenSource
        val tcs = this.target as TaskCompletionSource<Any?>
        val complete2 = this.extra as AtomicBoolean
        if (task.isSuccessful) {
            tcs.trySetResult(task.result)
        } else if (task.exception != null) {
            tcs.trySetException(task.exception!!)
        } else if (complete2.getAndSet(true)) {
            token.cancel()
        }
        // The returned task is always already completed with null, whatever the outcome above.
        return Tasks.forResult(null)
    }
}
