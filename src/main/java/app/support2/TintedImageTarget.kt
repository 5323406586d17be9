/*
 * A Glide target that shows a drawable in an ImageView, coloured #FFE291 when tinted is set and
 * white otherwise.
 */
package app.support2

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class TintedImageTarget(
    private val imageView: ImageView,
    private val tinted: Boolean
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // mutate keeps the colour filter off other drawables that share the same state; SRC_IN
        // paints the colour through the image's alpha.
        val drawable = resource.mutate()
        val color = Color.parseColor(if (tinted) "#FFE291" else "#FFFFFF")
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        imageView.setImageDrawable(drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Swapping in the placeholder stops the view from holding a drawable that Glide may reuse.
        imageView.setImageDrawable(placeholder)
    }
}
