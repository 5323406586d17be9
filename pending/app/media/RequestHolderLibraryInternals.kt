package app.media

import android.opengl.Matrix
import android.util.SparseArray
import androidx.work.e_2
import androidx.work.h_2
import androidx.work.u_2
import androidx.work.v_2
import app.bits.BitGrid
import app.logging2.AppHelper
import app.databinding.ActivityGameWebViewBinding
import app.dispatch.DispatchRunnable2
import app.download.ZipDownloadListener
import app.download.ZipUtils
import app.enums.EnumTables
import app.errors.FormatError
import app.extractor.ExtractorSink
import app.extractor.SeekTable
import app.extractor.TrackSink
import app.prefs.PreferenceStore
import app.qrcode.FormatInfo
import app.qrcode.MaskPattern
import app.qrcode.SymbolVersion
import app.subtitle.SubtitleParserFactory
import app.subtitle.SubtitleTrackOutput
import app.util.TaskHandler
import app.work.WorkDefinition
import com.alibaba.fastjson2.JSONObject
import com.bumptech.glide.ClipboardUtils
import com.google.android.gms.common.internal.ClientPreconditions
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.game.ErrorDialogRunnable
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.b0_2

/**
 * The library kinds' code moved out of [RequestHolder], which the app never constructs: WorkManager's
 * request builder, a preference slot, media3's subtitle sink, QR format and version reading, a
 * rotation matrix. It stays out of the build.
 */
class RequestHolderLibraryInternals : ZipDownloadListener, ExtractorSink {

    @JvmField
    var pending = false
    @JvmField
    var key: Any? = null
    @JvmField
    var spec: Any? = null
    @JvmField
    var owner: Any? = null

    /**
     * Preference slot: owner is the store and key the preference name. pending marks that the
     * value has been loaded into spec.
     */
    constructor(playerId: PreferenceStore, filePath: String) {
        this.owner = playerId
        ClientPreconditions.checkNotEmpty(filePath)
        this.key = filePath
    }

    /**
     * Subtitle wrapper: key is the wrapped sink, spec the parser factory, and owner the outputs by
     * track id.
     */
    constructor(sink: ExtractorSink, parserFactory: SubtitleParserFactory) {
        this.key = sink
        this.spec = parserFactory
        this.owner = SparseArray<SubtitleTrackOutput>()
    }

    /**
     * Work request builder: key is the id, spec the definition, and owner the tag set, seeded with
     * the worker class name.
     */
    constructor(workerClass: Class<*>) {
        val randomUUID = UUID.randomUUID()
        this.key = randomUUID
        val uuid = (key as UUID).toString()
        spec = WorkDefinition(
            id = uuid,
            workerClassName = workerClass.name
        )
        this.owner = mutableSetOf(workerClass.name)
    }

    fun buildWorkRequest(): v_2 {
        // Here pending means backoff criteria were set, and that is rejected together with
        // constraints.c.
        if (this.pending && (spec as WorkDefinition).constraints.c) {
            throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
        }
        val id = this.key as UUID
        val workSpec = spec as WorkDefinition
        @Suppress("UNCHECKED_CAST")
        val tags = owner as Set<String>
        // The returned request holds the current id and spec. The copy made below keeps later
        // setter calls from reaching it.
        val request = v_2(id, workSpec, tags)
        val constraints = (spec as WorkDefinition).constraints
        // An expedited request may carry none of these four constraints.
        val hasConflictContentConstraints = constraints.e() || constraints.d || constraints.b || constraints.c
        val currentSpec = spec as WorkDefinition
        if (currentSpec.expedited) {
            if (hasConflictContentConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (currentSpec.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // The next build gets a fresh id and its own copy of the spec.
        val newId = UUID.randomUUID()
        this.key = newId
        val newIdString = newId.toString()
        val other = spec as WorkDefinition
        spec = WorkDefinition(
            id = newIdString,
            state = other.state,
            workerClassName = other.workerClassName,
            inputMergerClassName = other.inputMergerClassName,
            input = h_2(other.input),
            output = h_2(other.output),
            initialDelay = other.initialDelay,
            intervalDuration = other.intervalDuration,
            flexDuration = other.flexDuration,
            constraints = e_2(other.constraints),
            runAttemptCount = other.runAttemptCount,
            backoffPolicy = other.backoffPolicy,
            backoffDelayDuration = other.backoffDelayDuration,
            lastEnqueueTime = other.lastEnqueueTime,
            minimumRetentionDuration = other.minimumRetentionDuration,
            scheduleRequestedAt = other.scheduleRequestedAt,
            expedited = other.expedited,
            outOfQuotaPolicy = other.outOfQuotaPolicy,
            periodCount = other.periodCount,
            nextScheduleTimeOverride = other.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = other.nextScheduleTimeOverrideGeneration,
            stopReason = other.stopReason
        )
        return request
    }

    fun setBackoffCriteria(backoffDelay: Long, timeUnit: TimeUnit) {
        this.pending = true
        val workSpec = spec as WorkDefinition
        workSpec.backoffPolicy = 1
        val toMillis = timeUnit.toMillis(backoffDelay)
        // Out-of-range delays are clamped to the allowed bounds below.
        if (toMillis > 18000000L) {
            u_2.a()
        }
        if (toMillis < 10000L) {
            u_2.a()
        }
        // Clamped to 10000..18000000 ms (10 s to 5 h), so a 3 s delay becomes 10000 ms.
        workSpec.backoffDelayDuration = ClipboardUtils.coerceIn(toMillis, 10000L, 18000000L)
    }

    fun removeCallback() {
        // The cast runs before the pending check, so owner must be a TaskHandler even when nothing
        // is posted.
        val handler = this.owner as TaskHandler
        if (!this.pending) {
            return
        }
        // Posted only while pending, and pending is then cleared, so a second call posts nothing.
        handler.post(DispatchRunnable2(this, 13))
        this.pending = false
    }

    fun getPreferenceValue(): String? {
        // Read once. A stored null is cached too, and later calls return spec without reading the
        // preferences again.
        if (!this.pending) {
            this.pending = true
            val store = this.owner as PreferenceStore
            val prefKey = this.key as String
            spec = store.getPreferences().getString(prefKey, null)
        }
        return spec as String?
    }

    fun setPreferenceValue(bidToken: String?) {
        val editor = (this.owner as PreferenceStore).getPreferences().edit()
        editor.putString(this.key as String, bidToken)
        editor.apply()
        // The cached copy follows the written value.
        spec = bidToken
    }

    override fun track(id: Int, type: Int): TrackSink {
        @Suppress("UNCHECKED_CAST")
        val outputs = this.owner as SparseArray<SubtitleTrackOutput>
        val out = this.key as ExtractorSink
        // Only type 3 tracks are wrapped. Any other type is passed straight through and sets
        // pending, which endTracks checks.
        if (type != 3) {
            this.pending = true
            return out.track(id, type)
        }
        // One wrapper per id, so the wrapped sink's track is requested once per type 3 id.
        val existing: SubtitleTrackOutput? = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = SubtitleTrackOutput(
            out.track(id, type),
            spec as SubtitleParserFactory
        )
        outputs.put(id, created)
        return created
    }

    override fun endTracks() {
        val outputs = this.owner as SparseArray<*>
        (this.key as ExtractorSink).endTracks()
        if (this.pending) {
            for (index in 0 until outputs.size()) {
                (outputs.valueAt(index) as SubtitleTrackOutput).tracksEnded = true
            }
        }
    }

    override fun onSample(trackOutput: SeekTable) {
        (this.key as ExtractorSink).onSample(trackOutput)
    }

    @Throws(FormatError::class)
    fun readFormatInfo(): FormatInfo {
        val cached = this.owner as FormatInfo?
        if (cached != null) {
            return cached
        }
        // Two 15-bit copies. The first comes from column 8 rows 0–5, then (7,8), (8,8), (8,7),
        // then row 8 columns 5–0. The second comes from the last seven columns of row 8 and the
        // last eight rows of column 8.
        var secondCopyBits = 0
        var firstCopyBits = 0
        for (i in 0 until 6) {
            firstCopyBits = this.appendBit(i, 8, firstCopyBits)
        }
        var formatBits = this.appendBit(8, 7, this.appendBit(8, 8, this.appendBit(7, 8, firstCopyBits)))
        for (j in 5 downTo 0) {
            formatBits = this.appendBit(8, j, formatBits)
        }
        val dimension = (this.key as BitGrid).size
        val jMin = dimension - 7
        for (j in dimension - 1 downTo jMin) {
            secondCopyBits = this.appendBit(8, j, secondCopyBits)
        }
        for (i in dimension - 8 until dimension) {
            secondCopyBits = this.appendBit(i, 8, secondCopyBits)
        }
        var info = FormatInfo.decode(formatBits, secondCopyBits)
        // When neither copy decodes, both are retried with 0x5412 XORed in before failing.
        if (info == null) {
            info = FormatInfo.decode(formatBits xor 0x5412, secondCopyBits xor 0x5412)
        }
        // A null result is stored as well, so a failed read is attempted again on the next call.
        this.owner = info
        if (info == null) {
            throw FormatError.getInstance()
        }
        return info
    }

    /** Shifts [bits] left and appends the module at ([i], [j]), read mirrored when [pending] is set. */
    fun appendBit(i: Int, j: Int, bits: Int): Int {
        val grid = this.key as BitGrid
        return if (if (this.pending) grid.get(j, i) else grid.get(i, j)) bits shl 1 or 1 else bits shl 1
    }

    fun applyMask() {
        // Does nothing until readFormatInfo has succeeded. The pattern is tested at (i, j) but
        // flipped at (j, i).
        if ((this.owner as FormatInfo?) != null) {
            val mask = EnumTables.ordinals(8)[(this.owner as FormatInfo).dataMask.toInt()]
            val grid = this.key as BitGrid
            val dimension = grid.size
            for (i in 0 until dimension) {
                for (j in 0 until dimension) {
                    if (MaskPattern.isMasked(mask, i, j)) {
                        grid.flip(j, i)
                    }
                }
            }
        }
    }

    @Throws(FormatError::class)
    fun readVersionInfo(): SymbolVersion {
        val cached = spec as SymbolVersion?
        if (cached != null) {
            return cached
        }
        val dimension = (this.key as BitGrid).size
        // Size is 4v+17, so 45 gives v = 7. Up to v = 6 the number comes from size alone: no
        // version bits are read and nothing is cached.
        val provisionalVersion = (dimension - 17) / 4
        if (provisionalVersion <= 6) {
            return SymbolVersion.forNumber(provisionalVersion)
        }
        val iMin = dimension - 11
        var secondCopyBits = 0
        var firstCopyBits = 0
        // Each copy is 18 bits from a 6×3 block. The second copy reads the block with i and j
        // swapped.
        for (j in 5 downTo 0) {
            for (i in dimension - 9 downTo iMin) {
                firstCopyBits = this.appendBit(i, j, firstCopyBits)
            }
        }
        val firstVersion = SymbolVersion.decode(firstCopyBits)
        // A copy is accepted only if its number gives back the measured size; otherwise the second
        // copy decides.
        if (firstVersion != null && firstVersion.number * 4 + 17 == dimension) {
            spec = firstVersion
            return firstVersion
        }
        for (i in 5 downTo 0) {
            for (j in dimension - 9 downTo iMin) {
                secondCopyBits = this.appendBit(i, j, secondCopyBits)
            }
        }
        val secondVersion = SymbolVersion.decode(secondCopyBits)
        if (secondVersion == null || secondVersion.number * 4 + 17 != dimension) {
            throw FormatError.getInstance()
        }
        spec = secondVersion
        return secondVersion
    }

    companion object {
        /** Writes into [matrix4] the rotation about the Y axis taken from [rotationVector]'s third column. */
        @JvmStatic
        fun computeRotationMatrix(matrix4: FloatArray, rotationVector: FloatArray) {
            Matrix.setIdentityM(matrix4, 0)
            val m22 = rotationVector[10]
            val m20 = rotationVector[8]
            // Normalises the pair from entries 8 and 10. Values 3 and 4 give length 5, cosine 0.8
            // and sine 0.6. If both are zero the entries become NaN.
            val length = Math.sqrt((m20 * m20 + m22 * m22).toDouble()).toFloat()
            matrix4[0] = rotationVector[10] / length
            val cosine = matrix4[0]
            val sine = rotationVector[8]
            matrix4[2] = sine / length
            matrix4[8] = -sine / length
            matrix4[10] = cosine
        }
    }
}
