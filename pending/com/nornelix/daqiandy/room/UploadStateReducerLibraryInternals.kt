package com.nornelix.daqiandy.room

import tracking.AnalyticsBundleBuilder
import com.nornelix.daqiandy.logupload.UploadStage
import com.nornelix.daqiandy.logupload.UploadState
import database.DbConnection
import app.logupload.LogUploadUtils
import strings.StringUtils

/**
 * The branches of UploadStateReducer that no app code builds: the DAO queries by task id and by
 * text (codes 0 to 2, which the DAOs' own classes run inline) and the text merge of any other
 * code. This file stays out of the build.
 */
class UploadStateReducerLibraryInternals(@JvmField val targetId: String, @JvmField val opCode: Int) {

    fun invoke(value: Any?): Any? {
        return when (opCode) {
            0 -> FilmEntityDao_Impl.runQueryFilmByTaskId(
                targetId,
                value as DbConnection,
            )
            1 -> FilmEntityDao_Impl.runGetFilm(targetId, value as DbConnection)
            2 -> SearchHistoryDao_Impl.runQuery(targetId, value as DbConnection)
            else -> {
                // When the test passes, the longer of text and targetId is kept, and text wins a
                // tie. Otherwise targetId is prefixed, so "ab" plus "x" gives "abx".
                val text = value as String
                if (StringUtils.test(text)) {
                    if (text.length >= targetId.length) text else targetId
                } else {
                    targetId + text
                }
            }
        }
    }
}
