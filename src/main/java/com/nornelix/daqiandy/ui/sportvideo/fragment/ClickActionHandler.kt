/*
 * Dispatches comment-dialog events as a Function1 whose behaviour is fixed by actionId. The
 * payload's type depends on the id: a TextView for 2, a Result for 4 and a Boolean for any
 * unlisted id, while ids 0, 1 and 3 ignore it. For id 0, a new handler with id 4 becomes the
 * image-picker callback, so the picked file comes back through this same class.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import android.os.Build
import android.widget.TextView
import com.nornelix.daqiandy.utils.Result
import com.nornelix.daqiandy.utils.SuccessResult
import java.io.File

class ClickActionHandler(private val owner: CommentSendDialog, private val actionId: Int) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when(actionId) {
            0 -> {
                // SDK 32 and below go through the camera and storage permission check first. Newer
                // SDKs open the picker directly when logged in, or show the share panel otherwise.
                if (Build.VERSION.SDK_INT <= 32) {
                    CameraStoragePermissions.checkPermissions(owner)
                } else {
                    if (owner.viewModel.isLogin()) {
                        owner.imagePicker.pickImage(ClickActionHandler(owner, 4))
                    } else {
                        owner.activity?.let { a -> owner.viewModel.showSharePanel(a) }
                    }
                }
            }
            1 -> {
                owner.viewModel.shareUrl = null
                owner.refreshImagePreview()
            }
            2 -> CommentSendDialog.onSendClick(owner, it as TextView)
            3 -> CameraStoragePermissions.checkPermissions(owner)
            4 -> {
                // The cast throws if the payload is not a Result. Only the first file of a success
                // is used, and an empty file list changes nothing.
                val result = it as Result
                if (result is SuccessResult) {
                    val first = result.files.firstOrNull()
                    if (first != null) {
                        owner.viewModel.shareUrl = first.absolutePath
                        owner.viewModel.shareLiveData.value = true
                    }
                }
            }
            else -> {
                if (it as Boolean) {
                    owner.refreshImagePreview()
                }
            }
        }
    }
}
