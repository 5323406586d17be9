package frameassets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** The app's frame asset loader: decodes a folder's frames once and hands every later view of the same folder those frames. */
object FrameAssetRegistry : FrameAssetLoader {
    private val loaded = HashMap<String, List<Bitmap>>()

    @Synchronized
    override fun load(width: Int, height: Int, frameCount: Int, path: String): Any =
        loaded.getOrPut(path) {
            File(path).listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }.take(frameCount)
                .mapNotNull { BitmapFactory.decodeFile(it.path) }
                .map { Bitmap.createScaledBitmap(it, width, height, true) }
        }
}
