package media

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Hands a network type change to a bandwidth listener that is held weakly; the type comes from the
 * monitor.
 */
class NetworkTypeCallback(
    @JvmField val listenerRef: WeakReference<Listener>,
    @JvmField val monitor: Monitor
) {
    fun interface Monitor {
        fun currentNetworkType(): Int
    }

    class Listener(@JvmField val estimator: BandwidthEstimator)

    /** The bandwidth estimate of one player and the counters of its current sample. */
    abstract class BandwidthEstimator(
        @JvmField val context: Context?,
        @JvmField val resetOnNetworkTypeChange: Boolean
    ) {
        @JvmField var networkType = 0
        @JvmField var countryCode: String? = null
        @JvmField var bitrateEstimate = 0L
        @JvmField var streamCount = 0
        @JvmField var sampleStartTimeMs = 0L
        @JvmField var sampleBytesTransferred = 0L
        @JvmField var totalBytesTransferred = 0L
        @JvmField var totalElapsedTimeMs = 0L
        @JvmField val percentiles = Percentiles()

        /** The first estimate for a network type, before any sample is taken. */
        abstract fun initialBitrateFor(networkType: Int): Long

        /** Reports a finished sample: its length, the bytes moved and the estimate after it. */
        abstract fun reportSample(elapsedMs: Int, bytes: Long, bitrate: Long)
    }

    /** The weighted samples a percentile of the bandwidth is read from. */
    class Percentiles {
        @JvmField val samples = ArrayList<Any>()
        @JvmField var sortOrder = -1
        @JvmField var nextIndex = 0
        @JvmField var totalWeight = 0
    }
}
