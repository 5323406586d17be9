/*
 * Buffers samples, applies list updates, posts to handlers or forwards a payment order, depending
 * on which of four constructors built it. Each constructor puts different objects into the same
 * six untyped fields, and the methods cast those fields back, so a method works only on an
 * instance built by its matching constructor and otherwise fails at a cast. In sample mode,
 * queueSample copies samples into recycled buffers grouped by time, and trimTo hands the groups
 * the queue polls first to the consumer once the count passes maxSize. In list mode, maxSize
 * instead counts setItems calls, and in payment mode it carries the order kind.
 */
package app.events

// Outside libraries' internals, whole: RecyclerView's async list differ, media3's sample reordering
// queue and player handlers, in one holder. No app code constructs it; its payment mode (the game's
// order with the payer's name and CPF) repeats pay.PayPresenter, which the game's pay dialog uses.
// This file stays out of the build.

import android.os.Looper
import androidx.media3.exoplayer.d1_2
import app.adapter.DiffAdapter
import app.differ.DifferConfig
import app.differ.FallbackExecutor
import app.dispatch.ListenerErrors
import app.samples.SampleConsumer
import app.samples.SampleGroup
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.vip.VipResultCallback
import com.nornelix.daqiandy.ui.web.AdapterUpdateCallback
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.PriorityQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class BufferedSink : VipResultCallback {
    /**
     * In sample mode, a stack of emptied SampleGroups kept for reuse; in list mode, the
     * AdapterUpdateCallback; in handler mode, the player listener; in payment mode, the label
     * string.
     */
    @JvmField
    val pool: Any?
    @JvmField
    val target: Any?
    @JvmField
    var maxSize: Int = 0
    /**
     * In sample mode, the stack of spare ByteCursors; in list mode, the DifferConfig; in handler
     * mode, the second looper's handler; in payment mode, the activity.
     */
    @JvmField
    val executor: Any?
    @JvmField
    var current: Any? = null
    /**
     * In sample mode, the PriorityQueue of pending groups; in list mode, the config's main
     * executor or a FallbackExecutor when that is null; in handler mode, the last scaling value;
     * in payment mode, the extra string.
     */
    @JvmField
    var queue: Any?

    constructor(adapter: DiffAdapter, config: DifferConfig) {
        target = adapter
        executor = config
        pool = AdapterUpdateCallback(adapter)
        val fallback: Executor = FallbackExecutor(0)
        val main: Executor? = config.mainExecutor
        queue = main ?: fallback
        // runAfterPending throws while this list holds any element, so a runnable runs only when
        // the list is empty.
        current = CopyOnWriteArrayList<Any?>()
    }

    constructor(consumer: SampleConsumer) {
        target = consumer
        executor = ArrayDeque<ByteCursor>()
        pool = ArrayDeque<SampleGroup>()
        queue = PriorityQueue<SampleGroup>()
        // -1 means unbounded, so queueSample buffers every sample and never trims, while 0 (only
        // reachable through setMaxCount) passes every sample straight to the consumer.
        maxSize = -1
    }

    constructor(
        initial: Any?,
        looper: Looper,
        secondLooper: Looper,
        factory: HandlerFactory,
        listener: androidx.media3.exoplayer.z_2
    ) {
        // Each looper gets its own handler from the factory; queue starts at initial, the value
        // setScalingMode compares against.
        target = factory.create(looper, null)
        executor = factory.create(secondLooper, null)
        queue = initial
        current = initial
        pool = listener
    }

    constructor(
        bean: VipPaymentChannelBean,
        activity: GameWebViewActivity,
        kind: Int,
        label: String,
        extra: String,
        referenceId: Long?
    ) {
        // The order parameters are only held here until onResult reads them back.
        target = bean
        executor = activity
        maxSize = kind
        pool = label
        queue = extra
        current = referenceId
    }

    /**
     * Buffers one sample under its time, unless maxSize is 0 or a full queue's head is later; only
     * a copy of the unread bytes is kept, never the caller's cursor.
     */
    fun queueSample(time: Long, sample: ByteCursor) {
        val arrayDeque = pool as ArrayDeque<SampleGroup>
        val priorityQueue = queue as PriorityQueue<SampleGroup>
        if (maxSize != 0) {
            // With a full queue, samples earlier than the head go straight to the consumer
            if (maxSize != -1 && priorityQueue.size >= maxSize) {
                // Example: with maxSize 2, groups at 100 and 200 queued and head 100, a sample at
                // 50 is consumed at once, while one at 150 is buffered and trimTo then hands one
                // group out.
                val head = priorityQueue.peek()
                if (time < head.timeUs) {
                    (target as SampleConsumer).consume(time, sample)
                    return
                }
            }
            val spare = executor as ArrayDeque<ByteCursor>
            val copy: ByteCursor = if (spare.isEmpty()) {
                ByteCursor()
            } else {
                spare.pop()
            }
            // The copy length is read back from copy.bytesLeft(), so this relies on reset having
            // sized the copy to the sample's remaining bytes.
            copy.reset(sample.bytesLeft())
            System.arraycopy(sample.data, sample.position, copy.data, 0, copy.bytesLeft())
            val last = current as SampleGroup?
            if (last != null && time == last.timeUs) {
                last.items.add(copy)
                return
            }
            val group: SampleGroup = if (arrayDeque.isEmpty()) {
                SampleGroup()
            } else {
                arrayDeque.pop()
            }
            val items = group.items
            Checks.checkArgument(time != -9223372036854775807L)
            // Recycled groups must arrive empty, which trimTo ensures by clearing items before
            // pushing the group back; the time check rejects the single value
            // -9223372036854775807.
            Checks.checkState(items.isEmpty())
            group.timeUs = time
            items.add(copy)
            priorityQueue.add(group)
            current = group
            // With maxSize 1, adding a group at 200 beside one at 100 leaves two groups, so trimTo
            // drains one of them at once.
            if (maxSize != -1) {
                trimTo(maxSize)
            }
        } else {
            (target as SampleConsumer).consume(time, sample)
        }
    }

    /**
     * Polls groups until at most limit remain, handing each group's samples to the consumer in
     * insertion order and returning the buffers and the group to their spare stacks.
     */
    fun trimTo(limit: Int) {
        val priorityQueue = queue as PriorityQueue<SampleGroup>
        while (priorityQueue.size > limit) {
            val group = priorityQueue.poll()
            val items = group.items
            var index = 0
            // Hand every buffered sample to the consumer and recycle its buffer
            while (index < items.size) {
                (target as SampleConsumer).consume(group.timeUs, items[index] as ByteCursor)
                (executor as ArrayDeque<ByteCursor>).push(items[index] as ByteCursor)
                index++
            }
            items.clear()
            // Dropping current is needed because a later sample with the same time would otherwise
            // be added to a recycled group that is no longer queued and is never consumed.
            val last = current as SampleGroup?
            if (last != null && last.timeUs == group.timeUs) {
                current = null
            }
            (pool as ArrayDeque<SampleGroup>).push(group)
        }
    }

    /**
     * Any element in the current list makes this throw whatever ListenerErrors.fromNext builds
     * from the iterator, and the runnable is then never run.
     */
    fun runAfterPending(runnable: Runnable?) {
        val iterator = (current as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            throw ListenerErrors.fromNext(iterator)
        } else {
            runnable?.run()
        }
    }

    /**
     * Once the looper thread has ended, the runnable is dropped without running or any report.
     */
    fun postIfAlive(runnable: Runnable?) {
        val obj = target as HandlerHost
        if (!obj.handler.looper.thread.isAlive) {
            return
        }
        obj.post(runnable)
    }

    /**
     * Negative sizes fail the state check; the limit applies at once, so setMaxCount(0) drains
     * every buffered group and later samples pass straight through.
     */
    fun setMaxCount(size: Int) {
        Checks.checkState(size >= 0)
        maxSize = size
        trimTo(size)
    }

    fun setItems(newItems: List<Any?>?, runnable: Runnable?) {
        val callback = pool as AdapterUpdateCallback
        // The generation rises on every call, including the early returns, and only the diff path
        // hands it to the background task with both lists.
        val generation = ++maxSize
        val adapter = target as DiffAdapter
        val oldItems = adapter.items
        // This is an identity check, not equality, so a distinct list with the same contents still
        // takes the background path.
        if (newItems === oldItems) {
            runnable?.run()
            return
        }
        // Example: with three old items and a null list, the adapter gets an empty list and
        // onRemoved(0, 3).
        if (newItems == null) {
            val size = oldItems.size
            adapter.items = ArrayList<Any?>()
            callback.onRemoved(0, size)
            runAfterPending(runnable)
            return
        }
        if (oldItems.isEmpty()) {
            adapter.items = newItems
            callback.onInserted(0, newItems.size)
            runAfterPending(runnable)
            return
        }
        // Otherwise the old and new lists are handed to the background executor
        (executor as DifferConfig).backgroundExecutor.execute(
            d1_2(this, oldItems, newItems, generation, runnable)
        )
    }

    /**
     * The new value is stored even when unchanged; only a value that differs by equals reaches the
     * player calls, and it must then be an Int.
     */
    fun setScalingMode(e: Any?) {
        val previous = queue
        queue = e
        if (!previous!!.equals(e)) {
            val player = (pool as androidx.media3.exoplayer.z_2).a
            val value = e as Int
            player.A0()
            player.n0(1, 10, value)
            player.n0(2, 10, value)
            player.m.e(21, androidx.media3.exoplayer.ValueStateChange(value, 1))
        }
    }

    /**
     * Sets the CPF and name on the bean, then creates the order from the held kind, the bean id (0
     * when null), the reference id, the label, the extra and those two values.
     */
    override fun onResult(name: String, cpf: String) {
        (target as VipPaymentChannelBean).idCard = cpf
        (target as VipPaymentChannelBean).realName = name
        (executor as GameWebViewActivity).viewModel.createGameOrder(
            maxSize,
            (target as VipPaymentChannelBean).id ?: 0,
            current as Long?,
            pool as String,
            queue as String,
            (target as VipPaymentChannelBean).idCard,
            (target as VipPaymentChannelBean).realName
        )
    }
}
