package app.media

// Outside libraries' internals, whole: media3's timestamp-ordered sample queue and transport-stream
// timestamp search, with the activity library's IntentSenderRequest builder folded in. No app code
// constructs it. This file stays out of the build.

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import app.extractor.PositionSeeker
import app.extractor.SearchResult
import app.extractor.SeekableInput
import app.ts.TsPackets
import app.util.Checks
import app.util.MediaUtil
import app.util.ParsableBytes
import app.util.TimestampCorrector
import java.util.Arrays

/** A ring buffer of values keyed by timestamps, oldest first. */
class TimestampQueue : PositionSeeker {
    /**
     * Field use depends on the constructor. The queue keeps parallel arrays here. The search uses
     * timestamps as the corrector, values as the buffer, head as the readPcr argument and size as
     * the byte limit. buildRequest reads all four as request fields.
     */
    @JvmField
    var timestamps: Any? = null
    @JvmField
    var values: Any? = null
    @JvmField
    var head = 0
    @JvmField
    var size = 0

    constructor() {
        timestamps = LongArray(10)
        values = arrayOfNulls<Any>(10)
    }

    constructor(intentSender: IntentSender) {
        timestamps = intentSender
    }

    constructor(initialCapacity: Int, x: FloatArray, y: FloatArray, z: Int) {
        head = initialCapacity
        // x must hold 1.5 times as many floats as y, for example 6 and 4. Long math keeps the
        // products from overflowing.
        Checks.checkArgument(x.size * 2L == y.size * 3L)
        timestamps = x
        values = y
        size = z
    }

    constructor(marker: Int)

    override fun releaseBuffer() {
        val buffer = values as ParsableBytes
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        buffer.reset(empty, empty.size)
    }

    override fun searchForTimestamp(input: SeekableInput, targetTimestamp: Long): SearchResult {
        val position = input.getPosition()
        // Searches at most size bytes, and fewer near the end of the input.
        val bytesToSearch = Math.min(size.toLong(), input.getLength() - position).toInt()
        val buffer = values as ParsableBytes
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch)
        val limit = buffer.limit
        var lastPacketEnd = -1L
        var lastPcrOffset = -1L
        var lastPcrTimestamp = TIME_UNSET
        while (buffer.bytesLeft() >= 188) {
            val data = buffer.data
            // Find the next sync byte.
            var start = buffer.position
            // If no byte with value 71 remains, start reaches limit and the end check below stops
            // the scan.
            while (start < limit && data[start].toInt() != 71) {
                start++
            }
            val end = start + 188
            if (end > limit) {
                break
            }
            val pcr = TsPackets.readPcr(buffer, start, head)
            if (pcr != TIME_UNSET) {
                val timestamp = (timestamps as TimestampCorrector).adjust(pcr)
                // The first PCR is already past the target. The result is -1 with its timestamp
                // when nothing earlier matched, otherwise 0 at the previous PCR packet.
                if (timestamp > targetTimestamp) {
                    if (lastPcrTimestamp == TIME_UNSET) {
                        return SearchResult(-1, timestamp, position)
                    }
                    return SearchResult(0, TIME_UNSET, position + lastPcrOffset)
                }
                // A PCR within 100000 below the target counts as a hit at this packet.
                if (100000L + timestamp > targetTimestamp) {
                    return SearchResult(0, TIME_UNSET, position + start)
                }
                lastPcrTimestamp = timestamp
                lastPcrOffset = start.toLong()
            }
            buffer.setPosition(end)
            lastPacketEnd = end.toLong()
        }
        // Every PCR came before the target, so the result is -2 with the last one, resuming after
        // the last full packet.
        if (lastPcrTimestamp != TIME_UNSET) {
            return SearchResult(-2, lastPcrTimestamp, position + lastPacketEnd)
        }
        return SearchResult.NO_TIMESTAMP_FOUND
    }

    fun buildRequest(): IntentSenderRequest =
        IntentSenderRequest(timestamps as IntentSender, values as Intent?, head, size)

    fun setIntent(intent: Intent?) {
        values = intent
    }

    /** Adds a timestamp and associated data to the queue.  */
    @Synchronized
    fun enqueue(timestamp: Long, data: Any?) {
        if (size > 0) {
            val largestTimestampIndex = (head + size - 1) % (values as Array<Any?>).size
            // Timestamps must strictly increase. An equal or smaller one drops everything queued.
            if (timestamp <= (timestamps as LongArray)[largestTimestampIndex]) {
                // The incoming timestamp is not the largest, so the queue starts again from empty.
                clear()
            }
        }
        grow()
        val valueArray = values as Array<Any?>
        // Wraps around: head 8 and size 4 in 10 slots writes slot 2.
        val tail = (head + size) % valueArray.size
        (timestamps as LongArray)[tail] = timestamp
        valueArray[tail] = data
        size++
    }

    /**
     * Sets the indices without checks, so they must fit the current arrays.
     */
    fun restoreState(newSize: Int, newHead: Int) {
        size = newSize
        head = newHead
    }

    /**
    Retrieves and removes the oldest data associated to a timestamp.

    Returns null if the queue is empty.
     */
    @Synchronized
    fun poll(): Any? {
        return if (size == 0) null else pop()
    }

    /**
     * Retrieves the latest data at or before the given timestamp, and discards all previous data.
     *
     *
     * Returns null if all the queued timestamps are larger than `timestamp`.
     */
    @Synchronized
    fun pollAtOrBefore(timestamp: Long): Any? {
        return discardOlderThan(timestamp, /* onlyAtOrBefore= */ true)
    }

    /** Removes entries up to the given timestamp and returns the last one removed.  */
    fun discardOlderThan(timestamp: Long, onlyAtOrBefore: Boolean): Any? {
        var previous: Any? = null
        var diff = Long.MAX_VALUE
        while (size > 0) {
            val headDiff = timestamp - (timestamps as LongArray)[head]
            // With onlyAtOrBefore false, the first later entry is also taken when it is nearer
            // than the last earlier one. For entries 90 and 105 and target 100, 105 is returned.
            if (headDiff < 0L && (onlyAtOrBefore || -headDiff >= diff)) {
                break
            }
            previous = pop()
            diff = headDiff
        }
        return previous
    }

    /** Returns the current queue size.  */
    @Synchronized
    fun size(): Int {
        return size
    }

    /** Clears all timestamps and data.  */
    @Synchronized
    fun clear() {
        head = 0
        size = 0
        // Timestamps are left in place; size 0 makes them unreachable.
        Arrays.fill(values as Array<Any?>, null)
    }

    fun pop(): Any? {
        Checks.checkState(size > 0)
        val valueArray = values as Array<Any?>
        val value = valueArray[head]
        // Clear out the reference we're no longer storing.
        valueArray[head] = null
        head = (head + 1) % valueArray.size
        size--
        return value
    }

    /**
     * Doubles only when full and unrolls the ring so head becomes 0. With capacity 10 and head 3,
     * slots 3–9 move to 0–6 and slots 0–2 to 7–9.
     */
    fun grow() {
        val capacity = (values as Array<Any?>).size
        if (size < capacity) {
            return
        }
        val newCapacity = capacity * 2

        val newTimestamps = LongArray(newCapacity)
        val newValues = arrayOfNulls<Any>(newCapacity)
        val length = capacity - head
        System.arraycopy(timestamps as LongArray, head, newTimestamps, 0, length)
        System.arraycopy(values as Array<Any?>, head, newValues, 0, length)
        if (head > 0) {
            System.arraycopy(timestamps as LongArray, 0, newTimestamps, length, head)
            System.arraycopy(values as Array<Any?>, 0, newValues, length, head)
        }
        timestamps = newTimestamps
        values = newValues
        head = 0
    }

    private companion object {
        const val TIME_UNSET = -9223372036854775807L
    }
}
