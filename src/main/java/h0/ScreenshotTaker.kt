package h0

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable

/** A screenshot of [view] as Base64 of a JPEG, or null when the view has no size yet. */
class ScreenshotTaker(private val view: View) : Callable<String?> {
    override fun call(): String? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        view.draw(Canvas(bitmap))
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
