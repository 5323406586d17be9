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
 * A screen's image picker: pickImage picks one picture, pickImages several, and the launcher
 * takePhoto takes a photo into the file photoFile. Each hands the callback onResult a Result: the pictures as files in the cache, a cancel or
 * an error. Kind 8 is made from (screen, context), the other kinds from (context, screen).
 */
class ImagePicker(first: Any, second: Any, kind: Int) {
    @JvmField
    val context: Context = (if (kind == 8) second else first) as Context
    private val caller = (if (kind == 8) first else second) as ActivityResultCaller

    @JvmField
    var onResult: ((Any) -> Unit)? = null

    @JvmField
    var photoFile: Any? = null

    private val pickOne = caller.registerForActivityResult(PickVisualMedia()) { deliver(listOfNotNull(it)) }
    private val pickMany = caller.registerForActivityResult(PickMultipleVisualMedia()) { deliver(it) }

    @JvmField
    val takePhoto: Any = caller.registerForActivityResult(TakePicture()) { taken ->
        val photo = photoFile as File?
        onResult?.invoke(if (taken && photo != null) SuccessResult(listOf(photo)) else CancelResult)
    }

    fun pickImage(callback: (Any) -> Unit) {
        onResult = callback
        pickOne.launch(imagesOnly())
    }

    fun pickImages(callback: (Any) -> Unit) {
        onResult = callback
        pickMany.launch(imagesOnly())
    }

    private fun imagesOnly() = PickVisualMediaRequest.Builder().setMediaType(PickVisualMedia.ImageOnly).build()

    /** Copies the picked pictures into the cache, so that callers get files. */
    private fun deliver(uris: List<Uri>) {
        val callback = onResult ?: return
        if (uris.isEmpty()) {
            callback(CancelResult)
            return
        }
        val result = try {
            val dir = File(context.cacheDir, "picked").apply { mkdirs() }
            val stamp = System.currentTimeMillis()
            SuccessResult(uris.mapIndexed { index, uri ->
                File(dir, "pick_${stamp}_$index.jpg").also { file ->
                    context.contentResolver.openInputStream(uri)!!.use { input ->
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
