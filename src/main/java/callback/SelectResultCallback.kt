package callback

import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.nornelix.daqiandy.ui.vip.VipViewModel3
import java.io.File

/**
 * The purchase page's picture pick for its web page's file input: the picked pictures are kept as
 * the selection the picker opens with next time and answer the page's file chooser; a cancel
 * answers it with nothing. Either way the chooser callback is used once.
 */
class SelectResultCallback(
    private val viewModel: VipViewModel3,
    private val kind: Int,
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val picked = result ?: arrayListOf()
        viewModel.selectedMediaList.clear()
        viewModel.selectedMediaList.addAll(picked)
        val uris = picked.map {
            val path = it.availablePath
            if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
        }
        answer(uris.toTypedArray())
    }

    override fun onCancel() {
        answer(null)
    }

    private fun answer(uris: Array<Uri>?) {
        viewModel.filePathCallback?.onReceiveValue(uris)
        viewModel.filePathCallback = null
    }
}
