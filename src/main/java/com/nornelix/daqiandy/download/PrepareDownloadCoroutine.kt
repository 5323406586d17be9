/*
 * Reloads the film row by task id before the download starts, and does nothing if no row exists.
 * For rows with titleHasEncode false, the sanitized file name is saved when it differs from the
 * incoming name. The loaded row then replaces the shared reference, and HandleDownloadCoroutine
 * runs on the main dispatcher.
 */
package com.nornelix.daqiandy.download

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.utils.CommonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrepareDownloadCoroutine(
    private val entity: Ref.ObjectRef<FilmEntity>,
    private val service: DownloadService,
    private val downloadUrl: String?,
    private val subtitles: List<MovieResult.Subtitle>
) {

    suspend operator fun invoke() {
        // A null taskId is looked up as an empty string.
        val taskId = entity.element.taskId ?: ""
        val dao = AppDatabase.getInstance(AppContextHelper.getContext()).filmEntityDao()
        val dbEntity = dao.getFilm1(taskId)
        if (dbEntity != null) {
            // 检查 titleHasEncode 是否为 false
            if (dbEntity.titleHasEncode == false) {
                // 文件名与转码后的文件名不同时，更新数据库中的文件名
                if (entity.element.localFileName != CommonUtils.replaceIllegalFileChars(entity.element.localFileName)) {
                    dbEntity.localFileName = CommonUtils.replaceIllegalFileChars(entity.element.localFileName)!!
                    dao.update(dbEntity)
                }
            }
            // Later steps in HandleDownloadCoroutine see this database row, with any updated name,
            // rather than the caller's entity.
            entity.element = dbEntity
            withContext(Dispatchers.Main) {
                HandleDownloadCoroutine(entity, service, downloadUrl, subtitles)() }
        }
    }
}
