/*
 * Uploads each image path in pathMap through the view model. For each returned id it adds a
 * request image built from that path's first CommentImage points, width and height. When every
 * path succeeded it launches the save of the text, mid, title and images, with
 * ClearLoadingFlagCoroutine on error and ReloadCommentsCoroutine on completion; otherwise it posts
 * false to errorLiveData.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CommentImage
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody

suspend fun UploadCommentImagesCoroutine(
    viewModel: CommentUploadViewModel,
    content: String,
    mid: Long,
    title: String,
    pathMap: Map<String, List<CommentImage>>
) {
    val commentImages = ArrayList<com.nornelix.daqiandy.requestBody.CommentImage>()
    var uploadSuccess = true
    for (path in pathMap.keys) {
        // Set inside the callback and read right after uploadImage returns, so a path counts as
        // uploaded only if its callback already ran with a non-null id.
        var uploaded = false
        viewModel.uploadImage(path) { imgId ->
            if (imgId != null) {
                uploaded = true
                // The path's picture is sent with the uploaded image's id and its own size.
                val imgs = pathMap[path]
                if (imgs != null && imgs.isNotEmpty()) {
                    commentImages.add(com.nornelix.daqiandy.requestBody.CommentImage(imgId, imgs[0].points ?: 0, imgs[0].width ?: 0, imgs[0].height ?: 0))
                }
            }
        }
        // A failed upload answers nothing; one failure blocks saving the comment for all paths.
        if (!uploaded) {
            uploadSuccess = false
        }
    }

    if (uploadSuccess) {
        val saveBody = SaveFilmCommentBody(
            null,
            content,
            commentImages,
            mid,
            title,
            null,
            f_2.D(DqApplication.Companion)
        )
        viewModel.launch(
            block = {
                SaveFilmCommentCoroutine(viewModel, saveBody)
            },
            error = {
                ClearLoadingFlagCoroutine(viewModel)(it)
            },
            complete = {
                ReloadCommentsCoroutine(viewModel)()
            }
        )
    } else {
        viewModel.errorLiveData.postValue(false)
    }
}
