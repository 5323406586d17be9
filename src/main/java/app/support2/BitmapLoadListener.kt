/*
 * Collects the outcome of one Glide bitmap load into a map shared by every listener in a batch. It
 * fires the batch callback once the shared counter reaches the number of URLs. Failures count too,
 * so one bad URL does not stall the batch.
 */
package app.support2

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

internal class BitmapLoadListener(
    private val results: HashMap<String, Bitmap?>,
    private val key: String,
    private val counter: Ref.IntRef,
    private val urls: List<String>,
    private val callback: (HashMap<String, Bitmap?>) -> Unit
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap?>,
        isFirstResource: Boolean
    ): Boolean {
        // A failed load still records its key, with null, so the callback sees every requested
        // key.
        results[key] = null
        if (++counter.element == urls.size) {
            callback(results)
        }
        // Returning true marks the event as handled, so Glide does not pass it on to the target.
        return true
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        results[key] = resource
        if (++counter.element == urls.size) {
            callback(results)
        }
        return true
    }
}
