package app.dispatch

import android.content.Context
import android.os.SystemClock
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.alibaba.fastjson2.codec.FieldInfo
import java.util.function.Consumer
import com.alibaba.fastjson2.reader.ObjectReaderProvider
import com.alibaba.fastjson2.util.BeanUtils
import java.lang.annotation.Annotation
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicReference

/**
 * The outside libraries' callbacks once folded into [CallbackDispatcher]: CameraX's initialisation
 * and surface completers, its image-available relay and the JSON readers' field consumers. No app
 * code builds them; this file stays out of the build.
 */
class CallbackDispatcherLibraryInternals(
    val first: Any,
    val second: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    Consumer<Any?> {


    /**
     * Kind 7 and all other kinds take different types for first and second, and o1 must be a
     * Method in both.
     */
    override fun accept(o1: Any?) {
        when (kind) {
            7 -> ObjectReaderProvider.c(first as Annotation, second as FieldInfo, o1 as Method)
            else -> BeanUtils.d(first as String, second as Array<Method>, o1 as Method)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val runtime = first as CameraRuntime
                val context = second as Context
                val executor = runtime.cameraExecutor
                // The start time is taken on the calling thread before the task is queued, so any
                // time measured from it includes the wait on the camera executor.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(CameraInitTask(runtime, context, executor, 1, completer, elapsedRealtime))
                "CameraX initInternal"
            }

            else -> {
                // The completer is not completed here. It is stored in the shared AtomicReference
                // so its holder can complete it later, and the hash code tells sessions apart in
                // the label.
                val session = first as SurfaceSession
                (second as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
                "SurfaceRequest-surface-recreation(" + session.hashCode() + ")"
            }
        }
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val readerProxy = first as ImageReaderProxy
        val listener = second as ImageReaderProxy.OnImageAvailableListener
        // Forwards with the wrapping reader rather than the one that fired.
        listener.onImageAvailable(readerProxy)
    }

}
