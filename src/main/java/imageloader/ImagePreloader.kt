package imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads a list of images into Glide's cache at the given size and calls [onDone] once every load
 * has ended, loaded or failed, so that what shows them next finds them ready.
 */
object ImagePreloader {
    fun preloadBitmaps(context: Context, urls: List<String>, size: Int, onDone: () -> Unit) {
        if (urls.isEmpty()) {
            onDone()
            return
        }
        val left = AtomicInteger(urls.size)
        val listener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                if (left.decrementAndGet() == 0) onDone()
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                if (left.decrementAndGet() == 0) onDone()
                return false
            }
        }
        for (url in urls) {
            Glide.with(context).asBitmap().load(url).listener(listener).preload(size, size)
        }
    }
}
