package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.Target

/**
 * Loads [url] into this view with [placeholder] shown while it loads and on failure. [radius] (dp)
 * rounds only the corners whose flag is set; [centerCrop] crops to the view first; a [width] (dp)
 * above 0 decodes the image at that width.
 */
fun ImageView.img(
    context: Context,
    url: String,
    radius: Int,
    placeholder: Int,
    width: Int,
    centerCrop: Boolean,
    topLeft: Boolean,
    topRight: Boolean,
    bottomLeft: Boolean,
    bottomRight: Boolean,
) {
    val density = context.resources.displayMetrics.density
    val r = radius * density
    val corners = GranularRoundedCorners(
        if (topLeft) r else 0f,
        if (topRight) r else 0f,
        if (bottomRight) r else 0f,
        if (bottomLeft) r else 0f,
    )
    var request = Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
    request = if (centerCrop) request.transform(CenterCrop(), corners) else request.transform(corners)
    if (width > 0) request = request.override((width * density).toInt(), Target.SIZE_ORIGINAL)
    request.into(this)
}
