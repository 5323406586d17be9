package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.widget.ImageView
import app.util3.AppHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.filmdetail.DownloadCheckCoroutine
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 开始下载的协程
 * @receiver 提供了 binding, dialogHelper, selectedTrack, tracks, selectedVideos 等所需资源
 * @param film  当前要下载的影片 FilmEntity
 * @param avatar 传给下载流程的 ImageView
 * @param position 在 selectedVideos 文件列表中的索引
 */
suspend fun ResolutionTrackSheet.startDownload(
    film: FilmEntity?,
    avatar: ImageView?,
    position: Int
) {
    // 如果 viewModel 不为 null，且影片已存在下载任务，则 Toast 提示并返回
    if (film != null
        && viewModel != null
        && viewModel?.isFilmDownloaded(film) == true
    ) {
        // The existing-download check runs only when viewModel is non-null.
        AppHelpers.showFragmentToast(
            this@startDownload,
            R.string.download_task_exit
        )
        return
    }
    // 从 tracks 列表中找到最后一个、且与当前 selectedTrack 语言相同的轨道
    val videoResolution =
        tracks?.lastOrNull { selectedTrack?.languageId == it.languageId }
    val videoIndex = selectedVideos
    // 如果文件列表不为空，并且存在选中的语言轨道
    if (!videoIndex.isNullOrEmpty() && videoResolution != null) {
        // 通过 dialogHelper.activity 拿到对应的 VideoContentActivity 及其 viewModel
        val vca = dialogHelper?.activity ?: return
        val vcaVideoView = containerLayout
        val vcaImgDownload = binding.imgDownload
        // position must lie within selectedVideos, or this throws IndexOutOfBoundsException.
        val selectedVideo = videoIndex[position]

        // 将下载操作放到后台线程（IO），以免阻塞主线程
        withContext(Dispatchers.IO) {
            DownloadCheckCoroutine(
                containerLayout = vcaVideoView,
                avatar = avatar!!,
                imgDownload = vcaImgDownload,
                selectTrack = videoResolution,
                videoBean = selectedVideo,
                viewModel = vca.viewModel,
                activity = vca
            )
        }
    } else {
        // 如果无法找到任何可用下载源，就直接提示“无下载资源”
        AppHelpers.showToastDirect(R.string.download_no_resource, AppContextHelper.getApp())
    }
}
