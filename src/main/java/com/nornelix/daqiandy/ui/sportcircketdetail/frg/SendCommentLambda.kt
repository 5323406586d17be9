/*
 * Builds a sport comment request, saves it through sportVideoViewModel, and passes the result to
 * CommentViewModel.handleCommentState along with the item, position and list the caller supplied.
 * Without an image path, the comment is saved at once. With an image path, the file is first
 * uploaded as a multipart form, and the returned image id is attached to the body before saving.
 * An upload error is shown through SharedHelpers.showApiError with the view model's toast text.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.requestBody.CommentImage
import com.nornelix.daqiandy.requestBody.SaveSportCommentBody
import com.nornelix.daqiandy.utils.FileRequestBodies
import okhttp3.MultipartBody
import java.io.File

class SendCommentLambda(
    private val type: Int,
    private val viewModel: CommentViewModel,
    private val cid: Long?,
    private val content: String,
    private val replyPId: Long?,
    private val imgPath: String?,
    private val item: MultipleSportCommendItem?,
    private val position: Int?,
    private val dataList: List<MultipleSportCommendItem>
) {
    suspend operator fun invoke() {

        // Type 1 gives content type 9 and the view model's targetId. Any other type gives content
        // type 10 and cid, or 0 when cid is null.
        val contentType = if (type == 1) 9 else 10
        val targetId: Long = if (type == 1) {
            viewModel.targetId
        } else {
            cid ?: 0L
        }

        // The view model's targetId is always the third argument, while the type-dependent
        // targetId chosen above is the sixth.
        val body = SaveSportCommentBody(
            5,
            content,
            viewModel.targetId,
            replyPId,
            null,
            targetId,
            contentType,
            null,
            f_2.D(DqApplication.Companion)
        )


        //只要文字
        if (imgPath.isNullOrEmpty()) {
            val result = viewModel.sportVideoViewModel.saveComment(body)

            // The flag is true whenever type is not 1, and no image URL is passed for a text-only
            // comment.
            viewModel.handleCommentState(result, contentType == 10, content, null, item, position, dataList)

        } else {
            //有照片 上传照片
            val photoFile = File(imgPath)
            // The file is sent under the form field "image" with its own file name.
            val imageMultiBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "image",
                    photoFile.name,
                    FileRequestBodies.asRequestBody(photoFile)
                ).build()
            val uploadResult = viewModel.sportVideoViewModel.uploadCommentMedia(imageMultiBody)

            when (uploadResult) {
                is Success -> {

                    val imgInfo = uploadResult.data
                    val images = mutableListOf<CommentImage>()
                    // The comment is saved only when the upload returns data, so a success with
                    // null data ends without saving.
                    if (imgInfo != null) {
                        images.add(
                            CommentImage(
                                imgId = imgInfo.imgId,
                                points = 0,
                                width = 112,
                                height = 84
                            )
                        )
                        // The body is changed in place, so the saved request carries one image
                        // with points 0 and a fixed size of 112 by 84.
                        body.images = images
                        val body1 = viewModel.sportVideoViewModel.saveComment(body)
                        // Unlike the text-only path, this call passes along the uploaded image
                        // URL.
                        viewModel.handleCommentState(body1, contentType == 10, content, imgInfo.imgUrl, item, position, dataList)
                    }
                }

                is ErrorResult -> {
                    val toastStr = viewModel.toastStr
                    SharedHelpers.showApiError(uploadResult.exception, toastStr)
                }

                else -> {

                }
            }

        }
    }
}
