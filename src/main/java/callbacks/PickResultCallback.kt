package callbacks

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.nornelix.daqiandy.ui.usermessage.UserMessageViewModel
import java.util.ArrayList

/**
 * The picker's result for the profile screen: the picked (cropped, compressed) photo becomes the
 * avatar path (UserMessageViewModel.onMediaSelected). A cancelled pick changes nothing.
 */
class PickResultCallback(
    private val viewModel: UserMessageViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        UserMessageViewModel.onMediaSelected(viewModel, result)
    }

    override fun onCancel() {
    }
}
