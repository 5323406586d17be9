package delegates

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.nornelix.daqiandy.ui.web.InviteUserViewModel

/**
 * The invite page's picture pick: the picked files' paths (cropped, compressed or as picked) go to
 * the view model's result, which answers the page's file input; a cancel answers it with nothing.
 */
class ResultDelegate(
    private val viewModel: InviteUserViewModel,
    private val kind: Int,
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null) {
            val paths = ArrayList<String?>()
            for (media in result) {
                paths.add(if (media.isCut) media.cutPath else if (media.isCompressed) media.compressPath else media.path)
            }
            viewModel.resultLiveData.postValue(paths)
        }
    }

    override fun onCancel() {
        viewModel.filePathCallback?.onReceiveValue(null)
        viewModel.filePathCallback = null
    }
}
