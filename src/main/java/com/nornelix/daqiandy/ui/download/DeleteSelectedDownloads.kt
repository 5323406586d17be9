/*
 * Deletes the download rows the user selected and everything stored for them, working through the
 * view model's shared downloadData and localData lists. Each selected movie has its active
 * download stopped, its subtitle group cancelled and deleted, its film record and local directory
 * removed, and its localData entries dropped. Any other selected type is handled as a series:
 * every localData entry with the same movieParentId is cleaned up episode by episode. After each
 * row is removed, empty and select-all state is posted so the screen can refresh.
 */
package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.download.AriaManagerHelper
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.room.DaoLongArgDispatcher
import com.nornelix.daqiandy.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.AppHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * data must line up index for index with viewModel.downloadData, because selection is read from
 * data while the entity and the removal both use downloadData at the same index.
 */
class DeleteSelectedDownloads(
    private val data: List<MultipleDownloadItem>,
    private val viewModel: DownloadViewModel2,
    private val activity: FragmentActivity
) {

    /**
     * Suspends only to run each post-delete continuation on Main, so callers need a coroutine. The
     * data access in between runs on the caller's dispatcher.
     */
    suspend fun run() {
        // Walk backwards so that removing by index leaves the remaining indices valid
        for (index in data.size - 1 downTo 0) {
            val item = data[index]
            // A uid of -10L marks a row that is never deleted. If it is the only row left, the
            // list is cleared and reported as empty.
            if (item.filmEntity?.uid == -10L) {
                if (viewModel.downloadData.size == 1 && viewModel.downloadData[0].filmEntity?.uid == -10L) {
                    viewModel.downloadData.clear()
                    viewModel.emptyLiveData.postValue(true)
                    viewModel.selectAllLiveData.postValue(false)
                }
                continue
            }

            if (item.selectState) {
                // The entity comes from downloadData rather than item. A row with a null entity is
                // still removed from the list below.
                val entity = viewModel.downloadData[index].filmEntity
                if (entity != null) {
                    val filmDao = viewModel.filmDaoLazy.value
                    if (entity.type == 2) {
                        //检查正在下载的电影，执行停止下载逻辑
                        if (entity.state == 2) {
                            entity.taskId?.let {
                                DownloadServiceLauncher.stopTask2(
                                    context = activity,
                                    taskKey = it,
                                )
                            }
                        }

                        //删除字幕文件
                        val subtitles = filmDao.getFilmSubtitles(
                            activity = activity,
                            userId = entity.userId,
                            movieId = entity.movieId
                        )
                        if (!subtitles.isNullOrEmpty()) {
                            // Only the first subtitle's groupTaskId is cancelled, with argument 16
                            // for movies (episodes use 17). getOrThrow rethrows a failed cancel
                            // and ends run, so rows handled earlier stay deleted and the rest are
                            // left as they were.
                            subtitles[0].groupTaskId?.toLong()?.let {
                                AriaManagerHelper.execute(
                                    viewModel,
                                    "cancel_subtitle_group",
                                    DaoLongArgDispatcher(it, 16)
                                ).getOrThrow()
                            }

                            filmDao.deleteSubtitles2(activity, subtitles)
                        }
                        //删除电影文件、记录
                        filmDao.deleteFilm2(activity, entity)
                        // The continuation runs on the main thread, after the film record is
                        // deleted and before its directory is cleared.
                        withContext(Dispatchers.Main) {
                            PostTaskDeleteContinuation(entity)
                        }
                        CommonUtils.clearDirectory(entity.localPath)
                        AppHelper.logInfoTagged("DownloadViewModel===delete===movie===11==$index ${viewModel.localData!!.size}")
                        // Iterating a snapshot lets entries be removed from localData without
                        // disturbing the loop. Every type-2 entry with this movieId is dropped,
                        // not just the first.
                        val mutableIterator = CopyOnWriteArrayList(viewModel.localData)
                        mutableIterator.forEach {
                            if (it.type == 2 && entity.movieId == it.movieId) {
                                viewModel.localData?.remove(it)
                            }
                        }
                        AppHelper.logInfoTagged("DownloadViewModel===delete===movie===22==$index ${viewModel.localData!!.size}")
                    } else {
                        val mutableIterator = CopyOnWriteArrayList(viewModel.localData)
                        mutableIterator.forEach {
                            // Matching is by movieParentId. For each matching entry, the episode
                            // query and subtitle cleanup run again, so a series with three
                            // matching entries is queried three times.
                            if (it.type != 2 && entity.movieParentId == it.movieParentId) {
                                //电视剧
                                val episodes = filmDao.queryFilmsForUser(
                                    activity,
                                    entity.movieParentId!!
                                )
                                episodes.forEach { episode ->
                                    //检查正在下载的电影，执行停止下载逻辑
                                    if (episode.state == 2) {
                                        episode.taskId?.let { taskId ->
                                            DownloadServiceLauncher.stopTask2(activity, taskId)
                                        }
                                    }

                                    val subtitles = filmDao.getEpisodeSubtitles2(
                                        activity = activity,
                                        userId = episode.userId,
                                        movieId = episode.movieId,
                                        episodeId = episode.episodeId
                                    )
                                    if (!subtitles.isNullOrEmpty()) {
                                        // Episode subtitle groups are cancelled with argument 17.
                                        // As with movies, a failure aborts the whole run.
                                        subtitles[0].groupTaskId?.toLong()?.let { taskGroupId ->
                                            AriaManagerHelper.execute(
                                                viewModel,
                                                "cancel_subtitle_group",
                                                DaoLongArgDispatcher(taskGroupId, 17)
                                            ).getOrThrow()
                                        }

                                        filmDao.deleteSubtitles2(activity, subtitles)
                                    }

                                }
                                //删除电视剧整部文件、记录
                                AppHelper.logInfoTagged("DownloadViewModel===delete===ep===22==${it.movieId} ${viewModel.localData!!.size}")
                                // This deletes the matching localData entry it, not the selected
                                // entity. Each series entry gets its own record deletion and
                                // continuation.
                                filmDao.deleteFilm2(activity, it)
                                withContext(Dispatchers.Main) {
                                    PostTaskDeleteContinuation(it)
                                }
                                viewModel.localData?.remove(it)
                            }
                        }
                        // The selected entity's directory is cleared once, after all matching
                        // entries are processed.
                        CommonUtils.clearDirectory(entity.localPath)
                    }

                }

                //删除列表选中的
                viewModel.downloadData.removeAt(index)
                if (viewModel.downloadData.isEmpty()){
                    viewModel.emptyLiveData.postValue(true)
                    viewModel.selectAllLiveData.postValue(false)
                }else if(viewModel.downloadData.size == 1){
                    // If the last remaining row is the -10L row, it is cleared as well, so the
                    // list counts as empty.
                    if (viewModel.downloadData[0].filmEntity?.uid == -10L) {
                        viewModel.downloadData.clear()
                        viewModel.emptyLiveData.postValue(true)
                        viewModel.selectAllLiveData.postValue(false)
                    }
                }
            }
        }
    }

}
