/*
 * Wraps FilmApi calls for download checks, user-group reporting and video error reports. It also
 * deletes folders under the app's external "film" directory that no film row references, and
 * offers companion helpers for film and subtitle rows in AppDatabase. Network results pass through
 * executeResp from BaseRepository. cleanOrphanFiles guards itself with the companion flag
 * isCleaning, which every instance shares. uploadLocalErrors turns stored player errors into one
 * batch upload and deletes those rows only when the upload returns Success.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.dispatch2.AppUtils
import com.nornelix.daqiandy.config.ConfigKeys
import app.logging2.AppHelper
import app.network.FilmApi
import app.store.UserSession
import app.support2.DeviceInfo
import com.nornelix.base.BaseRepository
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CanDownRequestBean
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.requestBody.MovieVideoErrorBody
import com.nornelix.daqiandy.requestBody.MovieVideoErrorListBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.utils.CommonUtils
import java.io.File

class DownloadRepository : BaseRepository() {
    private val channel = ConfigKeys.getChannel()
    private val api = AppHelper.getInstance().create(FilmApi::class.java)

    suspend fun checkCanDownload(getCanDownRequestBean: CanDownRequestBean) =
        executeResp(api.canDownload(getCanDownRequestBean))

    /**
     * The flag is sent as a one-entry map under the key "isHitUserGroup".
     */
    suspend fun reportHitUserGroup(isHitUserGroup: Boolean) =
        executeResp(api.getUserDownloadDetail(hashMapOf("isHitUserGroup" to isHitUserGroup)))

    /**
     * Deletes directories on disk that the film table does not reference; returns early when there
     * is nothing to compare.
     */
    suspend fun cleanOrphanFiles() {
        /* 防止并发 */
        if (isCleaning) return
        // Set before the try so that the finally block below releases it on every early return and
        // on exceptions.
        isCleaning = true
        try {

        // The trailing slash lets rootPath be compared as a string with parent paths after
        // ensureTrailingSeparator.
        val rootPath = AppContextHelper.getApp().getExternalFilesDir("")?.absolutePath + "/film/"
        val root = File(rootPath)
        if (!root.exists() || !root.isDirectory) return

        val localDirs = root.listFiles()?.toMutableList()
        val filmList = AppDatabase.getInstance(AppContextHelper.getApp()).filmEntityDao().getAllFilm()

        // The root is listed before the database is queried; an empty root ends the cleanup.
        if (localDirs.isNullOrEmpty()) return
        // With no film rows, every entry directly under the root is deleted.
        if (filmList.isNullOrEmpty()) {
            localDirs.forEach { dir ->
                val realPath: String = ensureTrailingSeparator(dir.path)
                CommonUtils.deleteDirectory(realPath)
            }

            return
        }

        // Normalised so recorded paths compare equal to listed paths whether or not they were
        // stored with a trailing separator.
        val dbDirs = filmList.map { ensureTrailingSeparator(it.localPath) }
        // Maps the parent of each nested recorded folder to the recorded folders inside it, e.g. a
        // record ".../film/A/ep1/" gives key ".../film/A/" with value [".../film/A/ep1/"].
        val parentMap: MutableMap<String, MutableList<String>> = hashMapOf()

        dbDirs.forEach {
            val file = File(it)
            /* 文件是否存在 */
            if (!file.isDirectory || !file.exists()) return@forEach

            // Records that sit directly under the root are kept through primaryDirs instead of
            // parentMap.
            if (file.parent.isNullOrEmpty()
                || ensureTrailingSeparator(file.parent ?: "") == rootPath
            ) return@forEach

            // The first child seen for a parent creates its list, and later children append to it.
            if (parentMap[ensureTrailingSeparator(file.parent ?: "")] == null) {
                parentMap[ensureTrailingSeparator(file.parent ?: "")] = mutableListOf()
                parentMap[ensureTrailingSeparator(file.parent ?: "")]?.add(ensureTrailingSeparator(file.path))
            } else {
                parentMap[ensureTrailingSeparator(file.parent ?: "")]?.add(ensureTrailingSeparator(file.path))
            }
        }

        // Recorded folders that are direct children of the root.
        val primaryDirs = dbDirs
            .mapNotNull { entry ->
                val file = File(entry)
                /*记录的是个文件*/
                if (!file.isDirectory || !file.exists()) return@mapNotNull null
                val ensureTrailingSeparator = ensureTrailingSeparator(file.parent ?: "")
                if (ensureTrailingSeparator == rootPath) entry else null
            }
            .toMutableList()

        // Parents of nested records are also protected, so a folder holding only recorded
        // subfolders survives.
        primaryDirs.addAll(parentMap.keys)

        // Direct children of the root that appear in neither set are treated as orphans.
        val lowerDirs = localDirs
            .map { ensureTrailingSeparator(it.path) }
            .filter { dirWithSlash ->
                !primaryDirs.contains(dirWithSlash)
            }

        /*直接删除根目录中不存在于数据库的文件夹*/
        lowerDirs.forEach {
            CommonUtils.deleteDirectory(it)
        }

        // Inside each protected parent, any entry not recorded is removed. If ".../film/A/" holds
        // ep1 and ep2 and only ep1 is recorded, ep2 is deleted.
        parentMap.entries.forEach { entry ->
            val subFileList = File(entry.key).listFiles()
            subFileList?.forEach {
                if (!entry.value.contains(ensureTrailingSeparator(it.path))) {
                    /*孤儿文件或者文件夹，需要删除*/
                    CommonUtils.deleteDirectory(ensureTrailingSeparator(it.path))
                }
            }
        }
        } finally {
            isCleaning = false
        }
    }

    suspend fun uploadVideoError(getMovieVideoErrorBody: MovieVideoErrorBody) =
        executeResp(api.reportMovieVideoError(getMovieVideoErrorBody))


    /**
     * Batch form of uploadVideoError, used by uploadLocalErrors.
     */
    suspend fun uploadVideoErrorList(movieVideoErrorListBody: MovieVideoErrorListBody) =
        executeResp(api.batchReportMovieVideoError(movieVideoErrorListBody))

    companion object {
        // Lives in the companion object, so one cleanup in progress blocks cleanups started from
        // any other repository instance.
        private var isCleaning = false // 防止并发

        suspend fun updateFilm(context: Context, film: FilmEntity) {
            AppDatabase.getInstance(context).filmEntityDao().update(film)
        }

        suspend fun getFilmSubtitles(activity: Context, userId: Long, movieId: String) =
            AppDatabase.getInstance(activity).subtitleEntityDao().getFilmAll(userId, movieId)

        suspend fun queryFilm(context: Context, videoId: Long, channel: String) =
            AppDatabase.getInstance(context).filmEntityDao().query(videoId, channel)

        suspend fun getEpisodeSubtitles2(
            activity: Context,
            userId: Long,
            movieId: String,
            episodeId: String
        ): List<SubtitleEntity> = AppDatabase.getInstance(activity).subtitleEntityDao()
            .getEpisodeSubtitles(userId, movieId, episodeId)

        // Appends File.separator only when it is absent: "a/b" becomes "a/b/", and "a/b/" is
        // unchanged.
        private fun ensureTrailingSeparator(path: String): String {
            val sep = File.separator
            return if (path.endsWith(sep)) path else path + sep
        }

        // With no logged-in user the query runs with uid 0.
        suspend fun queryFilmsForUser(context: Context, channel: String): List<FilmEntity> =
            AppDatabase.getInstance(context).filmEntityDao()
                .queryFilmForIdAll(UserSession.getCurrentUser()?.uid ?: 0, channel)

        // Null entries are dropped before the list reaches the dao.
        suspend fun deleteSubtitles2(context: Context, model: List<SubtitleEntity?>) {
            AppDatabase.getInstance(context).subtitleEntityDao().deleteSubtitles(model.filterNotNull().toMutableList())
        }

        suspend fun deleteFilm2(context: Context, film: FilmEntity) {
            AppDatabase.getInstance(context).filmEntityDao().deleteFilm(film)
        }
    }

    /**
     * Sends stored player errors in one request; every exception is caught and ignored, so callers
     * never see a failure.
     */
    suspend fun uploadLocalErrors(context: Context) {
        try {
            val localPlayerVideoErrorDao = AppDatabase.getInstance(AppContextHelper.getApp()).localPlayerVideoErrorDao()
            // A null result ends the call; an empty result builds no bodies and returns at the
            // isEmpty check.
            val forms = localPlayerVideoErrorDao.loadAllLocalPlayerVideoErrorEntityLimit30() ?: return
            val list: MutableList<MovieVideoErrorBody> = mutableListOf()
            for (error in forms) {
                // Device details are read inside the loop, so each body repeats the same values.
                val isTabletCache = DeviceInfo.isTabletCache
                val deviceModel = Build.MODEL
                val totalMemory = DeviceInfo.getTotalMemory(AppContextHelper.getApp())
                val systemVersion = Build.VERSION.RELEASE
                // Wi-Fi takes precedence; otherwise the cellular type is mapped to a label.
                val netWorkType: String = if (AppUtils.hasWifiTransport(context)) {
                    "WiFi"
                } else {
                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Without permission the type falls back to unknown, which maps to "Mobile".
                    val networkType: Int = try {
                        tm.networkType
                    } catch (e: SecurityException) {
                        TelephonyManager.NETWORK_TYPE_UNKNOWN
                    }
                    when (networkType) {
                        TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                        20 /* TelephonyManager.NETWORK_TYPE_NR */ -> "5G"
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                        else -> "Mobile"
                    }
                }
                // The telephony manager is cached on first use
                if (PhoneDataFeatureManager.telephonyManager == null) {
                    // The cached manager lives on PhoneDataFeatureManager and is reused by later
                    // rows and calls.
                    PhoneDataFeatureManager.telephonyManager =
                        AppContextHelper.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                }
                // A missing operator name is sent as an empty string.
                val operatorName: String = PhoneDataFeatureManager.telephonyManager?.networkOperatorName ?: ""
                list.add(
                    MovieVideoErrorBody(
                        episodeId = error.episodeId.toString(),
                        errorCode = error.errorCode,
                        movieId = error.movieId,
                        memory = totalMemory,
                        model = deviceModel,
                        sceneType = 2,
                        version = systemVersion,
                        videoUrl = error.videoUrl,
                        createTime = error.createTime,
                        guid = AppContextHelper.getApp().getGuid(),
                        networkType = netWorkType,
                        isp = operatorName,
                        errorMessage = error.errorMessage ?: "",
                        currentPosition = error.playerCurrentPosition,
                        extJson = error.extJson ?: ""
                    )
                )
            }
            // Nothing readable was stored, so no request is made.
            if (list.isEmpty()) return
            val errorListBody = MovieVideoErrorListBody(list)
            val apiResult = uploadVideoErrorList(errorListBody)
            // Rows are deleted only after a Success result; on any other result they stay stored
            // and are sent again on the next call.
            if (apiResult is Success) {
                for (error in forms) {
                    localPlayerVideoErrorDao.deleteFilm(error)
                }
            }
        } catch (e: Exception) {
        }
    }
}
