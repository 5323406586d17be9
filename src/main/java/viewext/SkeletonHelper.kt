package viewext

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Skeleton screens: a placeholder layout shown in a view's place while its data loads.
 * [bind] starts the settings for one view; hb.f_2 is the screen built from them.
 */
object SkeletonHelper {

    @JvmStatic
    fun bind(view: View): Builder = Builder(view)

    class Builder(val view: View) {
        /** The placeholder layout. */
        @LayoutRes
        @JvmField
        var a = 0

        /** Whether the placeholder pulses while shown. */
        @JvmField
        var shimmer = false

        /** One pulse, in milliseconds. */
        @JvmField
        var d = 1000L

        /** How many pulses run before it rests; 0 keeps it pulsing. */
        @JvmField
        var f = 0

        /** Makes the placeholder pulse. */
        fun c(): Builder {
            shimmer = true
            return this
        }
    }
}
