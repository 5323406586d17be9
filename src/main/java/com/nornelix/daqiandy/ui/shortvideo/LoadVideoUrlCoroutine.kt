/*
 * Loads a video's URL with the request map in param; success fills the URL and position into the
 * bean and posts it, an error posts its message.
 */
package com.nornelix.daqiandy.ui.shortvideo

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.VideoDataBean
import kotlin.jvm.internal.Ref

class LoadVideoUrlCoroutine(
    private val viewModel: ShortVideoViewModel,
    private val param: Ref.ObjectRef<Any?>,
    private val bean: VideoDataBean,
    private val position: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = ShortVideoViewModel.repositoryOf(viewModel).loadFeedByMap(param.element as HashMap<String, String>)
        if (result is Success) {
            // A Success with a null URL posts nothing, and the bean stays unchanged.
            val url = result.data as String?
            if (url != null) {
                // Throws if the bean has no videoInfo.
                bean.videoInfo!!.videoUrl = url
                bean.position = position
                viewModel.videoLiveData.postValue(bean)
            }
        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}
