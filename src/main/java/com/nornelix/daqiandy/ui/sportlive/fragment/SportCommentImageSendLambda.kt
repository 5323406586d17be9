/*
 * Saves a sport comment, with at most one image, from a coroutine. run builds the save body first.
 * With a non-empty imgPath it uploads the file as the multipart form part "image", attaches the
 * returned image id and then saves. Without a path it saves directly. The save result, the image
 * URL if there is one, and item, position and dataList are all passed to handleCommentState.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.requestBody.CommentImage
import com.nornelix.daqiandy.requestBody.SaveSportCommentBody
import com.nornelix.daqiandy.utils.FileRequestBodies
import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import java.io.File
import okhttp3.MultipartBody

class SportCommentImageSendLambda(
    private val type: Int,
    private val viewModel: SportCommentViewModel2,
    private val cid: Long?,
    private val content: String?,
    private val replyPId: Long?,
    private val imgPath: String?,
    private val item: MultipleSportCommendItem?,
    private val position: Int?,
    private val dataList: MutableList<MultipleSportCommendItem>,
) {
    suspend fun run() {
        // type 1 maps to comment type 11 and any other type to 12, so type 2 gives 12 and a true
        // flag in the handleCommentState call.
        val commentType = if (type == 1) 11 else 12
        // For type 1 the target id is lastLoadedId, and otherwise it is cid, or 0 when cid is
        // null.
        val id = if (type == 1) viewModel.lastLoadedId else (cid ?: 0L)
        val params =
            SaveSportCommentBody(
                6,
                content,
                viewModel.lastLoadedId,
                replyPId,
                null,
                id,
                commentType,
                null,
                f_2.D(DqApplication),
            )
        // A null path and an empty path both take the text-only branch below.
        if (imgPath != null && imgPath.isNotEmpty()) {
            // Upload the image first, then save the comment that refers to it
            val uploadBodyBuilder = MultipartBody.Builder()
            uploadBodyBuilder.setType(MultipartBody.FORM)
            val file = File(imgPath)
            uploadBodyBuilder.addFormDataPart("image", file.name, FileRequestBodies.fromFile(file))
            val baseResult = viewModel.sportVideoAdapter.uploadCommentMedia(uploadBodyBuilder.build())
            if (baseResult is Success) {
                val data = baseResult.data
                val imgList = mutableListOf<CommentImage>()
                // If the upload succeeds but returns null data, run returns without saving the
                // comment and without calling handleCommentState.
                if (data != null) {
                    // Only one image is attached, with the fixed values 0, 112 and 84 for its
                    // remaining fields.
                    imgList.add(CommentImage(data.imgId, 0, 112, 84))
                    params.images = imgList
                } else {
                    return
                }
                val baseResult2 = viewModel.sportVideoAdapter.saveComment(params)
                viewModel.handleCommentState(baseResult2, commentType == 12, content, data.imgUrl, item, position, dataList)
            } else if (baseResult is ErrorResult) {
                // A failed upload goes only to SharedHelpers.showApiError with viewModel.toastStr, and the comment is
                // not saved.
                SharedHelpers.showApiError(
                    baseResult.exception,
                    viewModel.toastStr,
                )
            }
        } else {
            val baseResult2 = viewModel.sportVideoAdapter.saveComment(params)
            viewModel.handleCommentState(baseResult2, commentType == 12, content, null, item, position, dataList)
        }
    }
}
