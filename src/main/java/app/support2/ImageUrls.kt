/*
 * Builds resized image URLs by adding an x-oss-process query parameter. It also preloads a batch
 * of bitmaps through Glide and reports all results in one callback through BitmapLoadListener.
 */
package app.support2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.Ref

object ImageUrls {

    @JvmStatic
    fun resizeImageUrl(width: Int, context: Context, originalUrl: String): String {
        // The width is taken in dp and converted to pixels: 300 at density 3.0 gives w_900.
        val pixelWidth = (width * context.resources.displayMetrics.density).toInt()
        val query =
            "image/resize,w_$pixelWidth,m_lfit"
        var finalUrl = appendQueryParams(
            originalUrl,
            mapOf(
                "x-oss-process" to query
            )
        )

        // A width of 375 swaps in the screen width in pixels, capped at 16384. The URL is rebuilt
        // from originalUrl, so only one parameter is added; a 1080 px screen gives w_1080.
        if (width == 375) {
            val maxWidth = if (context.resources.displayMetrics.widthPixels <= 16 * 1024) {
                context.resources.displayMetrics.widthPixels
            } else {
                16 * 1024
            }

            val maxQuery =
                "image/resize,w_$maxWidth,m_lfit"
            finalUrl = appendQueryParams(
                originalUrl,
                mapOf(
                    "x-oss-process" to maxQuery
                )
            )
        }
        return finalUrl
    }


    @JvmStatic
    fun preloadImages(
        context: Context,
        imageUrls: List<String>,
        resizeMode: Int,
        callback: (HashMap<String, Bitmap?>) -> Unit
    ) {
        // One map and one counter are shared by all listeners. Results are keyed by the original
        // URL, so duplicate URLs share an entry while still counting, and an empty list never
        // triggers the callback.
        val results = HashMap<String, Bitmap?>()
        var counter = Ref.IntRef()
        for (url in imageUrls) {
            var finalUrl = url
            if (resizeMode > 0) {
                finalUrl = resizeImageUrl(300, context, url)
            }

            Glide.with(context)
                .asBitmap()
                .load(finalUrl)
                .apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                )
                .listener(BitmapLoadListener(results, url, counter, imageUrls, callback))
                .preload()
        }
    }

    private fun appendQueryParams(url: String, params: Map<String, Any>): String {
        // Uri.Builder encodes each value and appends it, leaving any existing parameter of the
        // same name in place.
        val uriBuilder = Uri.parse(url).buildUpon()
        params.keys.forEach { key ->
            uriBuilder.appendQueryParameter(key, params[key].toString())
        }
        return uriBuilder.toString()
    }
}
