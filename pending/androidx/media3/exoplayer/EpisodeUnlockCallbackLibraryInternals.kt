package androidx.media3.exoplayer

import barcode.Codeword
import android.os.HandlerThread
import barcode.BoundingBox
import barcode.RowIndicatorColumn
import app.datasource.WebVttDecoderFactory
import java.util.Collections
import java.util.Formatter
import util.Checks

/**
 * The library kinds' code moved out of [EpisodeUnlockCallback], which the app never constructs: PDF417 barcode
 * columns, a counted handler thread, an audio buffer size and the other constructors' kinds.
 * It stays out of the build.
 */
class EpisodeUnlockCallbackLibraryInternals {

    @JvmField
    val a: Int

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var b = 0

    constructor(metadata: Codeword, boundingBox: BoundingBox) {
        a = 3
        c = metadata
        val columnCount = metadata.columnCount
        b = columnCount
        e = boundingBox
        // Two more slots than columns. toString treats index 0 and index columnCount + 1 as the
        // outer columns, so 4 columns give 6 slots.
        d = arrayOfNulls<WebVttDecoderFactory>(columnCount + 2)
    }

    constructor(kind: Int) {
        a = kind
        // For kind 5, the fields stay at their defaults, so c is null and d() fails on c!!. Other
        // kinds get a fresh object to lock on.
        if (kind != 5) {
            c = Any()
            d = null
            e = null
            b = 0
        }
    }

    constructor(type: Int, name: String?, value: Int, list: ArrayList<*>?, bytes: ByteArray?) {
        a = 2
        c = name
        b = value
        // A non-null list is wrapped as a read-only view, so later changes to it still show
        // through.
        d = if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list)
        e = bytes
    }

    constructor(uri: Uri?) {
        a = 5
        c = uri
    }

    /** Clears codewords whose row numbers do not continue the row sequence of the given column. */
    fun b(column: WebVttDecoderFactory?) {
        if (column != null) {
            val rowIndicator = column as RowIndicatorColumn
            val metadata = c as Codeword
            val codewords = rowIndicator.codewords as Array<Codeword?>
            for (codeword in codewords) {
                codeword?.applyRowIndicator()
            }
            // Row numbers are applied to every codeword before the filtering runs.
            rowIndicator.filterCodewords(codewords, metadata)
            val boundingBox = rowIndicator.boundingBox as BoundingBox
            val isLeft = rowIndicator.isLeft
            val top = if (isLeft) boundingBox.leftTop else boundingBox.rightTop
            val bottom = if (isLeft) boundingBox.leftBottom else boundingBox.rightBottom
            // Only slots from the top row to the bottom row of this side are checked. The end
            // index is exclusive.
            val start = rowIndicator.toCodewordIndex(top.y.toInt())
            val end = rowIndicator.toCodewordIndex(bottom.y.toInt())
            // Last accepted row number, longest run of equal row numbers, and the current run.
            var lastRow = -1
            var longestRun = 1
            var currentRun = 0
            for (i in start until end) {
                val codeword = codewords[i] ?: continue
                val rowNumber = codeword.rowNumber
                var rowStep = rowNumber - lastRow
                // Same row as the last accepted codeword: the run grows and the codeword is kept.
                if (rowStep == 0) {
                    currentRun++
                } else {
                    if (rowStep == 1) {
                        longestRun = Math.max(longestRun, currentRun)
                        lastRow = codeword.rowNumber
                    } else {
                        // Dropped when the row goes backwards, reaches the metadata row count, or
                        // jumps further than the index.
                        if (rowStep < 0 || rowNumber >= metadata.rowNumber || rowStep > i) {
                            codewords[i] = null
                            continue
                        }
                        if (longestRun > 2) {
                            // For example, a step of 2 with a longest run of 4 becomes 4.
                            rowStep *= longestRun - 2
                        }
                        // A jump is kept only when the previous rowStep slots are all empty. For
                        // example, i=10 and step 2 checks slots 9 and 8.
                        var hasNearby = rowStep >= i
                        var back = 1
                        while (back <= rowStep && !hasNearby) {
                            hasNearby = codewords[i - back] != null
                            back++
                        }
                        if (hasNearby) {
                            codewords[i] = null
                            continue
                        }
                        lastRow = codeword.rowNumber
                    }
                    currentRun = 1
                }
            }
        }
    }

    fun c(): Int {
        return when (b) {
            2 -> 2048
            3 -> 512
            else -> 0
        }
    }

    fun d() {
        // A reference count guarded by c. Calling it more times than counted fails the b > 0
        // check. At zero the thread is stopped and d and e are cleared.
        synchronized(c!!) {
            Checks.checkState(b > 0)
            if (--b == 0) {
                val thread = e as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    e = null
                    d = null
                }
            }
        }
    }

    override fun toString(): String {
        return when (a) {
            3 -> {
                val count = b
                val columns = d as Array<WebVttDecoderFactory?>
                // Falls back to the rightmost column. If both outer columns are null, first!!
                // throws.
                var first = columns[0]
                if (first == null) {
                    first = columns[count + 1]
                }
                Formatter().use { formatter ->
                    for (i in 0 until (first!!.codewords as Array<Codeword?>).size) {
                        // Each row prints 8 characters per column: " rrr|vvv", or "    |   " when
                        // the column or the codeword is missing.
                        formatter.format("CW %3d:", i)
                        for (columnIndex in 0 until count + 2) {
                            val column = columns[columnIndex]
                            if (column == null) {
                                formatter.format("    |   ")
                            } else {
                                val codeword = (column.codewords as Array<Codeword?>)[i]
                                if (codeword == null) {
                                    formatter.format("    |   ")
                                } else {
                                    formatter.format(" %3d|%3d", codeword.rowNumber, codeword.value)
                                }
                            }
                        }
                        formatter.format("%n")
                    }
                    formatter.toString()
                }
            }
            else -> super.toString()
        }
    }
}
