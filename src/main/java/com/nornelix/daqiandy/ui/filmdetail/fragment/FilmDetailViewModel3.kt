/*
 * Holds the episode picker's state: the season and source lists, eList, selection indices, the
 * sort order and the playing season's body data in seasonBodyLiveData. updateFirstLook sets an
 * episode's isVip and isFirstLook flags. It reads film info from seasonBodyLiveData when that
 * holds a value and otherwise from the saved fallback fields, then combines it with the episode's
 * position in eList and sortAsc. isNew24Active reads a config entry and decides which countdown
 * field is used. queryHasReSort looks up the current user's Room history row for a film.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.MutableLiveData
import app.common.CoreUtils
import app.store.UserSession
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.SeasonEpisodeBodyBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel
import app.livedata.VersionedLiveData

/**
 * 剧集选集 ViewModel
 */
class FilmDetailViewModel3 : BaseViewModel() {
    // ================= 业务字段 =================

    private val liveDataRaw by lazy { MutableLiveData<Any>() }

    // The film repository that loads a picked season's episodes.
    val dataLazy = lazy { FilmDetailViewModel() }

    var seasonList: ArrayList<MovieResult.SeasonBean>? = null
    var sourceList: ArrayList<MovieResult.EpisodeBean>? = null

    // 剧集列表（用于选集区）
    var eList: ArrayList<SeasonEpisodeBean> = ArrayList()

    // 剧集内容数据为空时使用的影片信息
    var movieType: Int? = null
    /**
     * These fallback fields must be filled before updateFirstLook runs while seasonBodyLiveData is
     * empty; left null, they fail the movieType check, so the episode is marked free and not
     * first-look.
     */
    var movieMemberLevel: Int? = null
    var lastEpisodeCount: Int? = null
    var countdownHour: Int? = null
    var countdownHourNew: Int? = null
    var serverTime: Long? = null
    var movieId: Long? = null

    var selectedIndex: Int = -1  // 当前选中的集数索引
    var lastMovieId: Long = -1L             // 上一次请求的影片 ID

    // 这是当前选中的集数在 eList 中的下标，默认值为 -1，如果尚未设置则表示未选中集数
    var currentIndex: Int = -1

    // The season playing, the variety-show style, and the 100-episode pages of eList.
    var currentSeason: Int = -1
    var autoSelectEnabled = false
    var pendingEpisodes: List<List<SeasonEpisodeBean>>? = null

    /**
     * Fallback flag that counts like member level 2 for VIP marking.
     */
    var filmWoolUser: Boolean = false
    var preloadedEpisodeList: ArrayList<SeasonEpisodeBean>? = null
    val historyList: ArrayList<Any> = ArrayList()
    var playIndex: Int = -1
    var firstLoad: Boolean = true

    // 记录当前播放的 episode_id
    var playingEpisodeId: String? = null

    // SeasonBodyLiveData：当前播放的剧集内容数据
    val seasonBodyLiveData = VersionedLiveData<SeasonEpisodeBodyBean>()

    // 排序标记
    var sortAsc = false

    val updateLiveData = MutableLiveData<Any>()

    // ================= 方法区 =================
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * 更新剧集的 VIP 标记与首映（firstLook）标记
     */
    suspend fun updateFirstLook(
        episodeBean: SeasonEpisodeBean,
        isFirst: Boolean
    ) {
        // The value is read once, so every field below comes from the same source.
        val bodyBean = seasonBodyLiveData.value
        // Stays -1 when no id is known and is passed as is to isFilmExpired.
        var movieId2 = -1L
        val countdown: Int?
        val lastEpisodeCount2: Int?
        val movieMemberLevel2: Int?
        val movieType2: Int?
        val serverTime2: Long?
        val filmWoolUser2: Boolean
        if (bodyBean == null) {
            // 没有剧集内容数据时使用已保存的影片信息
            lastEpisodeCount2 = lastEpisodeCount
            movieMemberLevel2 = movieMemberLevel
            movieType2 = movieType
            movieId?.let { movieId2 = it }
            // When the new 24-hour config is active but countdownHourNew is null, countdownHour is
            // used.
            countdown = if (isNew24Active()) countdownHourNew ?: countdownHour else countdownHour
            serverTime2 = serverTime
            filmWoolUser2 = filmWoolUser
        } else {
            // 启用新的24小时倒计时配置时优先使用 countdownHourNew
            countdown = if (isNew24Active()) bodyBean.countdownHourNew ?: bodyBean.countdownHour else bodyBean.countdownHour
            lastEpisodeCount2 = bodyBean.lastEpisodeCount
            movieMemberLevel2 = bodyBean.movieMemberLevel
            movieType2 = bodyBean.movieType
            bodyBean.id?.let { movieId2 = it }
            serverTime2 = bodyBean.serverTime
            filmWoolUser2 = bodyBean.isFilmWoolUser()
        }

        // indexOf matches by equals and gives -1 when the episode is not in eList.
        val items = eList
        //需要计算的 VIP 标记
        val index = items?.indexOf(episodeBean) ?: -1 // 当前剧集在列表中的索引
        val totalCount = items?.size ?: -1  // 当前剧集的总集数
        // movieType 为 1/5/6，且会员等级为 2 或者是 filmWoolUser 时，才判断是否VIP
        if ((movieType2 == 1 || movieType2 == 5 || movieType2 == 6) && (movieMemberLevel2 == 2 || filmWoolUser2)) {
            // lastEpisodeCount 为 0 或 null → 全部 VIP
            if (lastEpisodeCount2 == null || lastEpisodeCount2 == 0) {
                // isVip is set true only on these paths; an episode outside the final range keeps
                // its previous isVip value.
                episodeBean.isVip = true
            } else if (
            // 此处判断当前剧集是否在最后几集范围内
                when {
                    // Example with 10 episodes and lastEpisodeCount 3: for isFirst or descending
                    // order, indices 7 to 9 are VIP (index >= 7); for ascending order, indices 0
                    // to 2 are VIP.
                    isFirst -> {
                        index >= totalCount - lastEpisodeCount2
                    }

                    sortAsc -> {
                        // 正向排序时：index < lastEpisodeCount2 → VIP
                        index < lastEpisodeCount2
                    }

                    else -> {
                        // 反向排序时：index >= totalCount - lastEpisodeCount2 表示在最后 lastEpisodeCount2 集内 → VIP
                        index >= totalCount - lastEpisodeCount2
                    }
                }
            ) {
                episodeBean.isVip = true
            }
        } else {
            // 非目标类型视为免费集
            episodeBean.isVip = false
        }

        // movieType 为 1/5/6 且会员等级为 1 时，才需要进一步判断首映是否过期
        if ((movieType2 == 1 || movieType2 == 5 || movieType2 == 6) && movieMemberLevel2 == 1) {
            // 调用 isFilmExpired 判断当前集是否在处理窗口内,传入 movieId、episodeId、开始时间、倒计时、最后几集数、当前集索引、总数以及是否启用了24小时倒计时
            val isExpired =
                CoreUtils.getInstance().isFilmExpired(
                    movieId2,
                    episodeBean.id,
                    serverTime2 ?: 0L,
                    countdown ?: 0,
                    lastEpisodeCount2,
                    index,
                    totalCount,
                    isNew24Active()
                )
            if (!isExpired) {
                episodeBean.isFirstLook = false
            }
            // isFirstLook ends as the negation of isExpired; a null serverTime or countdown is
            // passed as 0.
            episodeBean.isFirstLook = !isExpired
        } else {
            // Other movie types or member levels clear the first-look flag.
            episodeBean.isFirstLook = false
        }
    }

    /**
     * 查询当前影片是否有被重新排序过
     */
    suspend fun queryHasReSort(movieId: Long): Boolean {
        val historyDao = AppDatabase.getInstance(AppContextHelper.getApp()).filmSeasonHistoryEntityDao()
        // Logged-out users use uid 0, so they share one history row per film.
        val userId = UserSession.getCurrentUser()?.uid ?: 0L
        val history = historyDao.getFilmSeasonHistory(userId, movieId.toString())
        // A missing row counts as not re-sorted.
        return history?.hasReSort ?: false
    }

    /**
     * 判断新的24小时倒计时配置是否启用
     * 返回true表示启用，false表示禁用
     * @return Boolean
     */
    fun isNew24Active(): Boolean {
        // A missing config entry means the new countdown is off.
        val get = ConfigKeys.getQuickPhoneState() ?: return false

        // remainMs is a deadline: at or before the current time the config has lapsed. For
        // example, remainMs one second ahead returns the new24 flag.
        val remain = get.remainMs <= System.currentTimeMillis()
        if (remain) {
            return false
        }
        return get.new24
    }
}
