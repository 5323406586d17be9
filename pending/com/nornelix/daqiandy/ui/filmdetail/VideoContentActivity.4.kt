package com.nornelix.daqiandy.ui.filmdetail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonCacheBean
import com.nornelix.daqiandy.bean.VideoLevelTag
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import com.tencent.mmkv.MMKV
import app.adapter.HomeMultiAdapter
import app.analytics.EventTracker
import app.binding.FilmDetailBinding
import app.dispatch.AppHelpers
import app.view.hooks.installSafeClick
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import toast.ToastUtils
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

/*
 * 影片详情页 -> 播放页
 */
class VideoContentActivity : BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(), FilmMarker, ReportListener {

    var countdownHelper: UnlockCountdownListener? = null
    var pendingEpisodeIndex: Int = 0
    var resolutionTrackSheet: ResolutionTrackSheet? = null
    var detailPanel: FilmDetailPanel? = null
    var adsViewPlaying: Boolean = false
    val countdownTag = ""
    var pendingSource: String? = null

    /**
     * 处理电影主体信息
     */
    fun handleMovie(movie: MovieResult.MovieBean, isCacheVideo: Boolean) {
        // A movie without a title aborts before any view or loading state is touched.
        movie.title ?: run {
            ToastUtils.showError(AppContextHelper.getApp(), getString(R.string.player_view_state_data_error))
            return
        }

        if (movie.aiPoster == true) {
            binding.earnMoneySvga.isVisible = false
            binding.aiChange.isVisible = true
            Glide.with(this@VideoContentActivity).load(movie.aiFaceSwapIcon).into(binding.aiChange)
        }

        if (movie.titbits?.isNotEmpty() == true) {
        }

        setLoadingVisible(true)
        binding.tvTitle.text = movie.title
        binding.clFunctions.isVisible = true
        viewModel.loadVideoPlayback(viewModel.movieId, this)
        val user = UserSession.getCurrentUser()
        if (user != null) {
            // The playability check runs only for a signed-in user, and its errors are ignored.
            viewModel.launch({ viewModel.checkPlayable(viewModel.movieId, user) }, { }, { })
        }
        val detailTitle = SpannableStringBuilder(movie.title)

        val fullTitle = movie.title
        // This is the screen width minus 17dp on each side. For example, 1080px at density 3 gives
        // 1080 - 51*2 = 978px.
        val maxWidth = resources.displayMetrics.widthPixels - (resources.displayMetrics.density * (10 + 7)).toInt() * 2
        if (movie.originalTitle.isNullOrBlank().not()) {
            val textPaint = TextPaint().apply { textSize = resources.displayMetrics.scaledDensity * 20f + 0.5f }
            val titleWidth = Layout.getDesiredWidth(fullTitle, textPaint)
            val textPaint2 = TextPaint().apply { textSize = resources.displayMetrics.scaledDensity * 20f + 0.5f }
            val subTitleWidth = Layout.getDesiredWidth("  ${movie.originalTitle}", textPaint2)
            val start = detailTitle.length
            // Both widths are measured at 20sp. If their sum crosses a multiple of maxWidth that
            // the subtitle alone does not, the subtitle goes on a new line; otherwise it stays on
            // the same line after two spaces. With maxWidth 978, a 600px title and a 300px
            // subtitle give 0 and 0, so they share a line; a 700px title gives 0 and 1, so the
            // subtitle breaks.
            val titleLines = subTitleWidth / maxWidth
            val allLines = (subTitleWidth + titleWidth) / maxWidth
            if (titleLines.toInt() == allLines.toInt()) {
                detailTitle.append("  ${movie.originalTitle}")
            } else {
                detailTitle.append("\n${movie.originalTitle}")
            }
            val end = detailTitle.length
            detailTitle.setSpan(ForegroundColorSpan(resources.getColor(R.color.grey_detail_vendor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            detailTitle.setSpan(RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The season badge is shown only when there are at least two seasons and one of them is
        // marked current.
        movie.seasons?.takeIf { it.isNotEmpty() && it.size > 1 }?.let { seasonsList ->
            seasonsList.find { it.isCurrent == true }?.let {
                val inflate = LayoutInflater.from(this).inflate(R.layout.layout_season_select_button, null, false)
                inflate.findViewById<TextView>(R.id.tvSeasonNumber).text = it.number.toString()

                // The inflated view is never attached to a window, so it must be measured and laid
                // out by hand. Otherwise width and height stay 0 and createBitmap throws.
                inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                inflate.layout(0, 0, inflate.measuredWidth, inflate.measuredHeight)

                val bitmap = Bitmap.createBitmap(inflate.width, inflate.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT)
                inflate.draw(canvas)

                val bitmapDrawable = BitmapDrawable(resources, bitmap).apply {
                    // ImageSpan sizes itself from the drawable bounds. Without bounds the badge
                    // would take no space.
                    setBounds(0, 0, inflate.width, inflate.height)
                }

                val imgSpan = ImageSpan(bitmapDrawable, DynamicDrawableSpan.ALIGN_BOTTOM)
                detailTitle.append(" ")

                // The bracketed season text is only a placeholder so the image span has characters
                // to cover. The badge bitmap is drawn in place of these characters.
                val seasonName = "[${getString(R.string.season)}]"
                val seasonStart = detailTitle.length
                detailTitle.append(seasonName)
                val seasonEnd = detailTitle.length

                detailTitle.setSpan(imgSpan, seasonStart, seasonEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // This covers the same range as the image span, so the badge and this span share
                // the same characters.
                detailTitle.setSpan(
                    SeasonSpan(this, seasonsList),
                    seasonStart,
                    seasonEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // One entry is written per season, keyed by that season's movieId, for example
            // "last_season42". Each entry stores the current movie id with one shared timestamp.
            // Nothing is written when movie.id is null.
            if (adsViewPlaying) {
                val currentTimeMillis = System.currentTimeMillis()
                for (seasonsBean in seasonsList) {
                    val key = "last_season${seasonsBean.movieId}"
                    movie.id?.let {
                        val seasonCacheBean = SeasonCacheBean(it, currentTimeMillis)

                        // 使用 defaultMMKV 获取默认的 MMKV 实例
                        MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY").apply {
                            // 0: keys never expire
                            enableAutoKeyExpire(0)
                            encode(key, seasonCacheBean)
                        }
                    }
                }
            }
        }

        // This is the same maxWidth used for the line-break decision above, so the measured and
        // rendered widths agree.
        binding.tvDetailTitle.maxWidth = maxWidth
        binding.tvDetailTitle.text = detailTitle
        // Clickable spans in detailTitle receive taps only when this movement method is set.
        binding.tvDetailTitle.movementMethod = LinkMovementMethod.getInstance()
        // 评分
        movie.score?.let {
            binding.tvDetailScore.text = it.toFloat().toString()
            binding.llDetailScoreContainer.isVisible = true
        }
        // The let above only handles a non-null score, so the container has to be hidden
        // explicitly when the score is null.
        if (movie.score == null) {
            binding.llDetailScoreContainer.isVisible = false
        }
        // 荣誉榜
        if (movie.honorTag != null) {
            binding.tvDetailHonorTag.text = movie.honorTag?.description
            binding.tvDetailHonorTag.isVisible = true
        }
        // 下载tag
        if (movie.downloadTag != null) {
            binding.tvDetailDownloadTag.text = movie.downloadTag?.description
            binding.tvDetailDownloadTag.isVisible = true
        }
        // 新开会员相关
        when (movie.memberLevel ?: 0) {
            1 -> {
                binding.tipFilmVip.isVisible = true
                binding.tipFilmVip.setImageDrawable(
                    getDrawable(
                        when (HttpPrefs.getLanguage()?.value) {
                            "hi-IN" -> {
                                R.drawable.ic_film_detail_standard_first_hi
                            }

                            "es-ES" -> {
                                R.drawable.ic_film_detail_standard_first_es
                            }

                            "pt-BR" -> {
                                R.drawable.ic_film_detail_standard_first_pt
                            }

                            else -> {
                                R.drawable.ic_film_detail_standard_first
                            }
                        }
                    )
                )
                binding.tipFilmVip.setOnClickListener {
                    PurchaseDialog(it.context).show()
                }
                EventTracker.trackDetailDownloadPopup(9)
            }
            2 -> {
                binding.tipFilmVip.isVisible = true
                binding.tipFilmVip.setImageDrawable(
                    getDrawable(
                        when (HttpPrefs.getLanguage()?.value) {
                            "hi-IN" -> {
                                R.drawable.ic_film_detail_premium_exclusive_hi
                            }

                            "es-ES" -> {
                                R.drawable.ic_film_detail_premium_exclusive_es
                            }

                            "pt-BR" -> {
                                R.drawable.ic_film_detail_premium_exclusive_pt
                            }

                            else -> {
                                R.drawable.ic_film_detail_premium_exclusive
                            }
                        }
                    )
                )
                EventTracker.trackDetailDownloadPopup(10)
                binding.tipFilmVip.setOnClickListener {
                    EventTracker.trackFilmDetailPremiumClick(viewModel.movieId.toString())
                    PlayVipDialog(this@VideoContentActivity).show()
                }
            }
            // 默认
            else -> {
                binding.tipFilmVip.isVisible = false
            }
        }


        // FilmWool专属标识
        if (movie.isFilmWoolUser) {
            binding.tipFilmVip.isVisible = true
            binding.tipFilmVip.setImageDrawable(getDrawable(R.drawable.ic_film_detail_premium_exclusive))
            EventTracker.trackDetailDownloadPopup(10)
            binding.tipFilmVip.setOnClickListener {
                EventTracker.trackFilmDetailPremiumClick(viewModel.movieId.toString())
                LargeVipDialog(this@VideoContentActivity).show()
            }
        }

        // 拼接标签栏
        val detailTags = StringBuilder()
        movie.publishTime?.let { detailTags.append(SimpleDateFormat("yyyy").format(it)) }
        movie.countries?.forEach {
            detailTags.append(" / $it")
        }
        movie.tags?.forEach {
            detailTags.append(" / $it")
        }
        binding.tvDetailTags.text = detailTags

        binding.levelAudioList.layoutManager =
            FlexboxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
        val flexLevelAudioAdapter = HomeMultiAdapter(R.layout.adapter_video_level_audio_item)
        binding.levelAudioList.adapter = flexLevelAudioAdapter
        flexLevelAudioAdapter.setOnItemClickListener { _, _, _ -> }
        val list = mutableListOf<VideoLevelTag>()

        // Only the listed rating values produce a logo. Any other value, or a region outside the
        // checked ones, adds no rating tag. The rating tag is always the first entry in the list.
        movie.rating?.let {
            if (RegionUtils.isBrazilOrMexico(this).not()) {
                when (it) {
                    0 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_india_u, isFirst = true))
                    12 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_india_ua, isFirst = true))
                    18 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_india_a, isFirst = true))
                }
            } else {
                if (RegionUtils.isBrazil(this)) {
                    when (it) {
                        0 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_brazil_l, isFirst = true))
                        10 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_brazil_10, isFirst = true))
                        12 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_brazil_12, isFirst = true))
                        14 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_brazil_14, isFirst = true))
                        16 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_brazil_16, isFirst = true))
                        18 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_brazil_18, isFirst = true))
                    }
                } else {
                    if (RegionUtils.isMexico(this)) {
                        when (it) {
                            0 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_mexico_a, isFirst = true))
                            12 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_mexico_b, isFirst = true))
                            15 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_mexico_b15, isFirst = true))
                            18 -> list.add(VideoLevelTag(value = "", logoId = R.drawable.ic_mexico_c, isFirst = true))
                        }
                    }
                }
            }
        }

        movie.publishTime?.let {
            list.add(VideoLevelTag(value = SimpleDateFormat("yyyy").format(it)))
        }

        if (RegionUtils.isDorama(this).not()) {
            movie.countries?.forEach {
                list.add(VideoLevelTag(value = it))
            }
        }

        // Only the first tag is shown in the flex list, while tvDetailTags above lists every tag.
        movie.tags?.take(1)?.forEach {
            list.add(VideoLevelTag(value = it))
        }

        if (RegionUtils.isDorama(this)) {
            // Dorama builds leave out countries and add up to four showTags instead.
            movie.showTags?.take(4)?.forEach {
                list.add(VideoLevelTag(value = it))
            }
        }

        movie.audioTags?.forEach {
            list.add(VideoLevelTag(value = it))
        }
        flexLevelAudioAdapter.setList(list)

        binding.llStarPlayBtn.isVisible = true
        if (viewModel.hasMainVideo()) {
            binding.llStarPlayBtn.isEnabled = true
            binding.tvStartPlayText.isVisible = true
            binding.imgStartPlay.isVisible = true
            binding.tvComingSoonText.isVisible = false
            AppHelper.e("isWatchHistory===111")

            // 调整按钮文案
            if (movie.movieType == 2 && movie.memberLevel == 2 && AppHelpers.isMemberValid()) {
                binding.tvStartPlayText.text = getString(R.string.watch_preview)
            }
            // The episode selection is reset before loading. The button text is refreshed only
            // after loadData finishes.
            viewModel.selectEpisode(null, 0L, false)
            viewModel.loadData { refreshStartPlayText() }
        } else {
            binding.llStarPlayBtn.isEnabled = false
            binding.tvStartPlayText.isVisible = false
            binding.imgStartPlay.isVisible = false
            binding.tvComingSoonText.isVisible = true
            // The release date is compared with server time, not the device clock, so the date
            // suffix appears only for titles not yet released by the server's clock.
            if (movie.publishTime != null && movie.publishTime!! > HttpPrefs.getServerTime()) {
                val data =
                    SimpleDateFormat("dd/MM/yyyy").format(movie.publishTime)
                binding.tvComingSoonText.text = "${getString(R.string.player_coming_soon)}(${data})"
            }
        }

        binding.llStarPlayBtn.installSafeClick {
            getButtonStartPlayClickAction(movie)?.invoke()
        }


        binding.llAuthBtn.installSafeClick {
            getAuthButtonClickAction()?.invoke()
        }

        // The countdown starts only while expire time remains and countdownHour and serverTime are
        // present.
        if (movie.movieType == 2 && movie.standardExpireTime != null) {
            if (VipFilmHelper.getSharedInstance().getExpireTime(movie.serverTime, movie.standardExpireTime!!) > 0 &&
                movie.countdownHour != null && movie.serverTime != null
            ) {
                movie.id?.toLong()?.let { movieId ->
                    if (countdownHelper == null) {
                        countdownHelper = UnlockCountdownListener(movieId, kotlin.jvm.internal.x_2(), this, movie)
                    }
                    val timerHelper = VipFilmHelper.getSharedInstance()
                    val listener = countdownHelper!!
                    VipFilmHelper.getSharedInstance().getExpireTime(
                        movie.serverTime,
                        movie.currentStandardExpireTime!!
                    )
                    timerHelper.startTimer(
                        episodeId = movieId,
                        orderId = null,
                        listener = listener,
                        tag = countdownTag,
                        movie.currentStandardExpireTime!!,
                        movie.currentCountdownHour!!,
                        movie.serverTime!!,
                        movie.isNewPHone
                    )
                }
            }
        }
        // 自动开始播放
        if (!player.isCastScreen && !isCacheVideo) {
            val id = intent.getLongExtra("episode_id", 0L)
            val position = intent.getLongExtra("currentPosition", 0L)
            // The position extra is in milliseconds and is converted to whole seconds, so 95500
            // becomes 95.
            val currentPosition = (position / 1000).toInt()
            var playSpecificEpisode = false
            // An episode_id of 0 means no episode was requested. Otherwise the episode index is
            // found by a linear scan, and both the field and the LiveData are set before the loop
            // stops.
            if (id != 0L) {
                val episodes = viewModel.movie.episodes
                if (episodes != null) {
                    for (index in episodes.indices) {
                        val episodeId = episodes[index].id
                        if (episodeId != null && episodeId == id) {
                            val data = EpisodeSelectedData(index, id, currentPosition)
                            viewModel.episodeSelectedData = data
                            viewModel.episodeSelectedLiveData.postValue(data)
                            playSpecificEpisode = true
                            break
                        }
                    }
                }
            }
            // This is true only when no requested episode matched. It is passed to the ads
            // callback so playback can fall back to history.
            val playHistory = playSpecificEpisode.not()
            // History is loaded only when the movie has an id and at least one episode.
            if (playSpecificEpisode.not()) {  // 只有没有播放指定id集数Id，才去播放历史记录里保存的历史剧集
                val movieBean = viewModel.movie
                val episodes = movieBean.episodes
                if (!episodes.isNullOrEmpty() && movieBean.id != null) {
                    viewModel.launch({ viewModel.loadDataHistory(episodes) }, { }, { }, false, false)
                }
            }
            val isFull = intent.getBooleanExtra("is_full", false)
            val needBuy = intent.getBooleanExtra("need_buy", false)

            // A value of -1 means no saved choice. For language, -1 becomes a null track id.
            viewModel.resolutionId = intent.getIntExtra("history_resolution", -1)
            val languageId = intent.getIntExtra("history_languageId", -1)
            viewModel.trackSelectedId = if (languageId == -1) null else languageId.toLong()
            AppHelper.i("noPlayAds====222===isFull==$isFull===viewModel.hasMainVideo===${viewModel.hasMainVideo()}")
            AppHelper.i("viewModel.resolutionId:${viewModel.resolutionId}-----viewModel.trackSelectedId:${viewModel.trackSelectedId}")
            // The ads check runs only for a full-screen start with a main video. Any failure is
            // routed to onFailed so playback still proceeds. Other cases load titbits instead.
            if (isFull && viewModel.hasMainVideo()) {
                val playAdsCallback = PlayAdsCallback(
                    this@VideoContentActivity,
                    needBuy,
                    playHistory
                )
                viewModel.launch(
                    { viewModel.checkAdsStatus(playAdsCallback) },
                    { playAdsCallback.onFailed() },
                    { },
                    false,
                    false
                )

            } else {
                viewModel.loadTitbits(0L, false)
            }
        }

        // An unlockable movie replaces the play button with the unlock button.
        if (movie.unlockPlayback == true) {
            binding.llStarPlayBtn.isVisible = false
            binding.llPlayUnlockBtn.isVisible = true
        }
        lifecycleScope.launch {
            // Collection is tied to lifecycleScope and stops when the activity is destroyed.
            DqApplication.unlockFlowBus.serverTimeFlow.collect {
                handleUnlockEvent(it)
            }
            // 结束倒计时
            DqApplication.unlockFlowBus.endTimeFlow.collect {
                handleEndTime()
            }

        }

        binding.llPlayUnlockBtn.installSafeClick {
            getButtonUnLockClickAction()?.invoke()
        }
        // These observers are bound to this activity's lifecycle.
        viewModel.subscribeLiveData.observe(this) {
            onSubscribeChanged(it)
        }
        viewModel.errorLiveData3.observe(this) { errorMsg ->
            showInterceptDialog(errorMsg)
        }
    }

}
