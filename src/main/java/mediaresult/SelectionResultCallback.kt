package mediaresult

import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.nornelix.daqiandy.ui.web.WebViewModel
import java.io.File

/**
 * The web screens' picture pick: the picked pictures answer the page's file chooser; a cancel
 * answers it with nothing. Either way the chooser callback is used once.
 */
class SelectionResultCallback(private val viewModel: WebViewModel) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val uris = (result ?: arrayListOf()).map {
            val path = it.availablePath
            if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
        }
        viewModel.filePathCallback?.onReceiveValue(uris.toTypedArray())
        viewModel.filePathCallback = null
    }

    override fun onCancel() {
        viewModel.filePathCallback?.onReceiveValue(null)
        viewModel.filePathCallback = null
    }
}
