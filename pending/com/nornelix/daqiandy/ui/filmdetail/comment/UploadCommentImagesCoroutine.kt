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
    val commentImages = ArrayList<CommentImage>()
    var uploadSuccess = true
    for (path in pathMap.keys) {
        viewModel.uploadImage(path) { destUrl, exception ->
            if (exception == null) {
                // Only the first image of each path gets the name and URL. The whole list is still
                // added.
                val imgs = pathMap[path]
                if (imgs != null && imgs.isNotEmpty()) {
                    imgs[0].imgName = path
                    imgs[0].destUrl = destUrl
                    commentImages.addAll(imgs)
                }
            } else {
                // One failed upload blocks saving the comment for all paths.
                uploadSuccess = false
            }
        }
    }

    // With an empty path map nothing is uploaded, and the comment is saved with no images.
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
            onError = {
                ErrorHandlerSuspendStub(viewModel)
            },
            onComplete = {
                DownloadCoroutine(viewModel)
            }
        )
    } else {
        // False here means the comment was not saved.
        viewModel.getErrorLiveData().postValue(false)
    }
}
