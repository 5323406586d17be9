package navigation

import android.content.Context
import android.content.pm.PackageManager
import compat.ColorCompat
import util.NumberUtil
import media.util.CropLauncher
import container.PermissionCompat
import androidx.camera.core.impl.d2_2
import androidx.core.widget.NestedScrollView
import playback.DefaultTrackWriter
import playback.PlaybackEvent
import playback.TrackWriter
import preload.PreloadCallback
import preloadcache.PreloadCache
import preloadcache.PreloadTask
import preloadimpl.DefaultPreloadListener
import sdkstate.SdkState
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import app.dispatch.PreviewUseCase
import app.dispatch.ImageCaptureUseCase
import app.dispatch.UseCase
import usecase.UseCaseType
import sharing.StreamSharingUseCase
import videocapture.VideoCaptureChecker

/**
 * The code moved out of [NavHelper] that is outside libraries' own: the media player, track
 * output, Pangle preload, CameraX use-case, protobuf copy and gson container members and the
 * CameraX use-case type mapping, and PictureSelector's storage-permission request. It stays out of the
 * build.
 */
object NavHelperLibraryInternals {
    fun mapTime(time: Long): Long {
        return time
    }

    fun accepts(config: d2_2): Boolean {
        return false
    }

    fun copyFrom(bytes: ByteArray, offset: Int, size: Int): ByteArray {
        // The end index is offset + size: offset 2, size 3 copies bytes[2..4]. An end past the
        // array pads with zeros. An offset past the array length throws, and a negative size
        // throws IllegalArgumentException.
        return Arrays.copyOfRange(bytes, offset, size + offset)
    }

    fun onPlaybackEvent(event: PlaybackEvent) {}

    fun endTracks() {}

    /**
     * type picks the container: 13 gives a TreeSet, which needs mutually comparable elements; 14
     * an ArrayDeque and 15 a ConcurrentHashMap, neither taking nulls; any other value an
     * insertion-ordered LinkedHashMap.
     */
    fun construct(): Any {
        return when (type) {
            13 -> TreeSet<Any>()
            14 -> ArrayDeque<Any>()
            15 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    fun track(id: Int, trackType: Int): TrackWriter {
        return DefaultTrackWriter()
    }

    fun preload(
        context: Context,
        model: com.bykv.vk.openvk.ycx.ycx.ycx.sya.a_2?,
        callback: PreloadCallback
    ) {
        // The class lock makes lookup and insert one step, so one PreloadTask exists per
        // model.wie() key and later callers only add their callback. A null model skips this but
        // still notifies the listener.
        synchronized(PreloadCache::class.java) {
            if (model != null) {
                val tasks = PreloadCache.tasks
                var task = tasks.get(model.wie()) as PreloadTask?
                if (task == null) {
                    task = PreloadTask(context, model)
                    tasks.put(model.wie(), task)
                    model.lt()
                    model.wie()
                }
                task.addCallback(callback)
                model.lt()
                model.wie()
            }
        }
        val listener = SdkState.preloadListener
        // The listener is notified outside the lock. The cast throws if it is not a
        // DefaultPreloadListener.
        if (listener != null) {
            (listener as DefaultPreloadListener).onPreloadRequested()
        }
    }

         fun toUseCaseType(useCase: UseCase): UseCaseType {
            // Branches are tried in order, so the first match wins and later kinds are reached
            // only when earlier checks fail.
            return when {
                useCase is PreviewUseCase -> {
                    UseCaseType.PREVIEW
                }

                useCase is ImageCaptureUseCase -> {
                    UseCaseType.IMAGE_CAPTURE
                }

                VideoCaptureChecker.isVideoCapture(useCase) -> {
                    UseCaseType.VIDEO_CAPTURE
                }

                useCase is StreamSharingUseCase -> {
                    UseCaseType.STREAM_SHARING
                }

                else -> {
                    UseCaseType.UNDEFINED
                }

            }
        }

    // PictureSelector's permission check (request code 10086), which no app code calls.
        fun CropLauncher.requestStoragePermissions(vararg permissions: String, callback: FragmentOwnerProducer) {
            val checkNeedPermission = ArrayList<String>()
            // arrayListOf(permissions) wraps the whole vararg array as one element, so the list
            // holds a single array, which is why checkNeedPermission loops twice.
            var checkPermissions = arrayListOf(permissions)
            val v = NumberUtil.isActivityInvalid(activity)
            // On an invalid activity the callback is never called, neither granted nor requested.
            if (v) {
                return
            }
            checkNeedPermission(checkPermissions, checkNeedPermission)
            if (checkNeedPermission.size > 0) {
                with(this) {
                    this.callback = callback
                    val permissionsArray = arrayOfNulls<String>(checkNeedPermission.size)
                    checkNeedPermission.toArray(permissionsArray)
                    // The request uses request code 10086, so results must be matched by that
                    // code.
                    requestPermissions(permissionsArray, 10086)
                }
            } else {
                // Everything is already granted: the callback runs at once, with no request.
                callback.onGranted()
            }
        }

        private fun CropLauncher.checkNeedPermission(
            checkPermissions: List<Array<out String>>,
            checkNeedPermission: ArrayList<String>
        ) {
            val activity = activity
            for (permissions in checkPermissions) {
                for (permission in permissions) {
                    val checkPermission = ColorCompat.checkSelfPermission(activity, permission)
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        checkNeedPermission.add(permission)
                    }
                }
            }
        }
}
