package app.image

import com.bumptech.glide.request.RequestOptions

/** The Glide request options that team logos and player photos load with. */
object ImageOptions {

    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions()
}
