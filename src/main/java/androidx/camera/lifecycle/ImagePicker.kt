package androidx.camera.lifecycle

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import com.nornelix.daqiandy.utils.CancelResult
import com.nornelix.daqiandy.utils.ErrorResult
import com.nornelix.daqiandy.utils.SuccessResult
import java.io.File

/**
 * A screen's image picker: f picks one picture, g several, and the launcher h_3 takes a photo into
 * the file e. Each hands the callback d a Result: the pictures as files in the cache, a cancel or
 * an error. Kind 8 is made from (screen, context), the other kinds from (context, screen).
 */
class ImagePicker(first: Any, second: Any, kind: Int) {
    @JvmField
    val a: Context = (if (kind == 8) second else first) as Context
    private val caller = (if (kind == 8) first else second) as ActivityResultCaller

    @JvmField
    var d: ((Any) -> Unit)? = null

    @JvmField
    var e: Any? = null

    private val pickOne = caller.registerForActivityResult(PickVisualMedia()) { deliver(listOfNotNull(it)) }
    private val pickMany = caller.registerForActivityResult(PickMultipleVisualMedia()) { deliver(it) }

    @JvmField
    val h_3: Any = caller.registerForActivityResult(TakePicture()) { taken ->
        val photo = e as File?
        d?.invoke(if (taken && photo != null) SuccessResult(listOf(photo)) else CancelResult)
    }

    fun f(callback: (Any) -> Unit) {
        d = callback
        pickOne.launch(imagesOnly())
    }

    fun g(callback: (Any) -> Unit) {
        d = callback
        pickMany.launch(imagesOnly())
    }

    private fun imagesOnly() = PickVisualMediaRequest.Builder().setMediaType(PickVisualMedia.ImageOnly).build()

    /** Copies the picked pictures into the cache, so that callers get files. */
    private fun deliver(uris: List<Uri>) {
        val callback = d ?: return
        if (uris.isEmpty()) {
            callback(CancelResult)
            return
        }
        val result = try {
            val dir = File(a.cacheDir, "picked").apply { mkdirs() }
            val stamp = System.currentTimeMillis()
            SuccessResult(uris.mapIndexed { index, uri ->
                File(dir, "pick_${stamp}_$index.jpg").also { file ->
                    a.contentResolver.openInputStream(uri)!!.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                }
            })
        } catch (ex: Exception) {
            ErrorResult(ex)
        }
        callback(result)
    }
}
