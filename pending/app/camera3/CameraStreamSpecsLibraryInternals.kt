/*
 * Two tables, filled only on API 33 or later, map stream use-case numbers to sets of u2_2 values,
 * and three static checks use them. applyStreamUseCase writes a number under STREAM_USE_CASE_KEY,
 * isCombinationSupported picks a table by whether the new value is STREAM_SHARING, and
 * requiresExposureWorkaround reads two settings from a config.
 */
package app.camera3

// Outside libraries' internals, whole: CameraX's stream use-case and exposure-workaround checks.
// Nothing in the app calls it. This file stays out of the build.

import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.PreviewUnderExposureQuirk
import androidx.camera.core.impl.b1_2
import androidx.camera.core.impl.h_2
import androidx.camera.core.impl.l1_2
import androidx.camera.core.impl.s0_2
import androidx.camera.core.impl.s2_2
import androidx.camera.core.impl.u2_2

object CameraStreamSpecs {

    @JvmField
    val STREAM_USE_CASE_KEY = h_2("camera2.streamSpec.streamUseCase", Long::class.javaPrimitiveType!!, null)

    /**
     * Keys 1 and 4 accept the same three values, key 2 only IMAGE_CAPTURE and key 3 only
     * VIDEO_CAPTURE; below API 33 the map stays empty.
     */
    @JvmField
    val useCaseCombinations: Map<Long, Set<u2_2>> = buildMap {
        if (Build.VERSION.SDK_INT >= 33) {
            put(4L, setOf(u2_2.PREVIEW, u2_2.METERING_REPEATING, u2_2.IMAGE_ANALYSIS))
            put(1L, setOf(u2_2.PREVIEW, u2_2.METERING_REPEATING, u2_2.IMAGE_ANALYSIS))
            put(2L, setOf(u2_2.IMAGE_CAPTURE))
            put(3L, setOf(u2_2.VIDEO_CAPTURE))
        }
    }

    @JvmField
    val sharingUseCaseCombinations: Map<Long, Set<u2_2>> = buildMap {
        if (Build.VERSION.SDK_INT >= 33) {
            put(4L, setOf(u2_2.PREVIEW, u2_2.IMAGE_CAPTURE, u2_2.VIDEO_CAPTURE))
            put(3L, setOf(u2_2.PREVIEW, u2_2.VIDEO_CAPTURE))
        }
    }

    /**
     * Returns a copy of [values] with the stream use case set, or null when it is already set to it.
     */
    @JvmStatic
    fun applyStreamUseCase(values: s0_2, streamUseCase: Long?): s.a_2? {
        val key = STREAM_USE_CASE_KEY
        // Null means nothing to change: the key is present and already holds the requested number,
        // e.g. 3 stored and 3 asked for.
        if (values.e(key) && values.g(key) == streamUseCase) {
            return null
        }
        val options = l1_2.k(values)
        options.m(key, streamUseCase)
        return s.a_2(options, 25)
    }

    @JvmStatic
    fun isCombinationSupported(newUseCase: u2_2, streamUseCase: Long, existingConfigs: List<u2_2>): Boolean {
        if (Build.VERSION.SDK_INT < 33) {
            return false
        }
        // For STREAM_SHARING the list must match the set in size and membership: key 3 with
        // [PREVIEW, VIDEO_CAPTURE] is true, with [PREVIEW] false, and [PREVIEW, PREVIEW,
        // VIDEO_CAPTURE] under key 4 passes too.
        if (newUseCase == u2_2.STREAM_SHARING) {
            if (!sharingUseCaseCombinations.containsKey(streamUseCase)) {
                return false
            }
            val set = sharingUseCaseCombinations[streamUseCase]!!
            if (existingConfigs.size != set.size) {
                return false
            }
            val it = existingConfigs.iterator()
            while (it.hasNext()) {
                if (!set.contains(it.next())) {
                    return false
                }
            }
            return true
        }
        // Other values ignore existingConfigs: key 2 with IMAGE_CAPTURE is true, with PREVIEW
        // false, and an unknown key such as 5 is false.
        if (!useCaseCombinations.containsKey(streamUseCase)) {
            return false
        }
        val set = useCaseCombinations[streamUseCase]!!
        return set.contains(newUseCase)
    }

    @JvmStatic
    fun requiresExposureWorkaround(useCaseSurfaceConfig: s0_2, captureType: u2_2): Boolean {
        val flag = useCaseSurfaceConfig.j(s2_2.i7, false)!!
        if (!(flag as Boolean)) {
            val modeKey = b1_2.b
            if (useCaseSurfaceConfig.e(modeKey)) {
                val mode = (useCaseSurfaceConfig.g(modeKey)!! as Number).toInt()
                val ordinal = captureType.ordinal
                // Only ordinal 0 with mode 2 gives true; a true s2_2.i7 setting (missing reads
                // false) or any other ordinal ends at false.
                if (ordinal != 0) {
                    if (ordinal == 3) {
                        w.a_2.a.i(PreviewUnderExposureQuirk::class.java)
                    }
                } else if (mode == 2) {
                    return true
                }
            }
        }
        return false
    }
}
