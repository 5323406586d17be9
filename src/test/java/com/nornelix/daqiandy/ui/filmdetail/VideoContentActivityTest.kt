package com.nornelix.daqiandy.ui.filmdetail

import android.Manifest
import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import android.widget.EditText
import androidx.core.view.allViews
import app.binding.EditCommentBinding
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.fitsAFinger
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.shadows.ShadowNetworkInfo
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import com.nornelix.daqiandy.ui.filmdetail.comment.EditCommentActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.TrackBean
import app.adapter.CategoryAdapter
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmDownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentInputDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectSeasonsFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmPauseAdDialogFragment
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import android.graphics.Rect
import android.graphics.SurfaceTexture
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import org.robolectric.shadows.util.DataSource
import android.text.Spanned
import android.text.style.ClickableSpan
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.nornelix.daqiandy.widgets.NXHooldeView
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.core.view.children
import com.nornelix.daqiandy.widgets.player.BasePlayer
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.View
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsActivity
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.ui.share.ShareContentDialog
import app.listener.CastScreenPopup
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import app.logging2.AppHelper
import app.network.FilmApi
import app.network.VipApi
import com.nornelix.daqiandy.bean.VipRedeemCodeBodyBean
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.requestBody.FilmAdUnLockBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.config.AdsConfig
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class VideoContentActivityTest {
    @get:Rule
    val standIn = StandIn.Running()
    private val server get() = standIn.server

    /** A film card's click, as the home feed starts it. */
    private fun open(filmId: Long): VideoContentActivity {
        val home = StandIn.open(Activity::class.java)
        VideoContentLauncher.startVideoActivity(home, filmId, inputType = "home")
        return StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
    }

    /** Picks a stand-in whose data holds the ad [locations] (JSON objects) too. */
    private fun withAdLocations(locations: String): BackendServer {
        val file = File.createTempFile("ads", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText().replace("\"adLocations\": [", "\"adLocations\": [$locations,"))
        return StandIn.pick(BackendServer.start(file))
    }

    /**
     * Taps the row of episode [position] in the page's episode list, as a user does. The list comes
     * with the film's details, which may answer after its first episode has begun to play.
     */
    private fun tapEpisode(activity: VideoContentActivity, position: Int) {
        var row: View? = null
        assertTrue(StandIn.waitFor {
            val list = activity.infoFragment?.takeIf { it.view != null }?.binding?.rvDetailDramas
            list?.scrollToPosition(position)
            row = list?.findViewHolderForAdapterPosition(position)?.itemView
            row != null
        })
        row!!.performClick()
    }

    /** Whether the page's player comes to play the stream at [path]. */
    private fun plays(activity: VideoContentActivity, path: String) =
        StandIn.waitFor { activity.getPlayer().jzDataSource?.currentUrl?.toString()?.endsWith(path) == true }

    /** Taps the page's "Trailers & highlights" tab as a user does, and gives its first highlight's player. */
    private fun firstHighlight(activity: VideoContentActivity): HighlightPlayer {
        assertTrue(StandIn.waitFor { activity.fragments.size >= 3 })
        val tab = activity.getString(R.string.detail_nav_trailer_and_highlights)
        activity.binding.magicIndicator.allViews.first { (it as? TextView)?.text == tab }.performClick()
        var clip: HighlightPlayer? = null
        assertTrue(StandIn.waitFor { clip = activity.playFragment?.takeIf { it.view != null }?.binding?.rvDetailHighlights?.getChildAt(0)?.findViewById(R.id.lpHighlightPlayer); clip != null })
        return clip!!
    }

    /** Opens [filmId] until its player plays [path], then clicks the player's [button]. */
    private fun clickInPlayer(filmId: Long, path: String, button: Int): VideoContentActivity {
        val activity = open(filmId)
        assertTrue(plays(activity, path))
        // The button's click guard counts from its last click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.getPlayer().findViewById<View>(button).performClick()
        return activity
    }

    @Test
    fun aFilmCardOpensItsDetailWithEpisodesForTheWatchlistAndSharing() {
        StandIn.signIn(server)
        val activity = open(1002L)
        assertTrue(StandIn.waitFor { activity.binding.tvTitle.text.startsWith("Harbor of Echoes") })
        assertTrue(StandIn.waitFor { activity.infoFragment?.adapter?.data?.size == 6 })
        // The films that share its tags, the most watched first.
        var similar: List<Any>? = null
        assertTrue(StandIn.waitFor { similar = (activity.infoFragment?.binding?.rvDetailSimilar?.adapter as? CategoryAdapter)?.data; similar?.isNotEmpty() == true })
        assertEquals(listOf(1001L, 1011L, 1006L, 1010L, 1005L, 1009L), similar!!.map { (it as CategoryHomeContent).redirectId })
        // A free film offers no purchase: the buy button under Play takes no room.
        assertEquals(View.GONE, activity.binding.llBuyBtn.visibility)

        activity.binding.llDetailFilmListGroup.performClick()
        assertTrue(StandIn.waitFor { server.records("library").any { it.get("movieId").asLong == 1002L } })

        activity.binding.llDetailShareGroup.performClick()
        assertTrue(StandIn.waitFor { activity.supportFragmentManager.fragments.any { it is ShareContentDialog } })
    }

    @Test
    fun aPickedEpisodePlaysItsServerUrlFromTheSavedPositionThenTheNextOne() {
        val history = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).playerHistoryDao()
        var uid = 0L
        try {
            uid = StandIn.signIn(server).uid
            // Episode 2 was watched to 90 s, then episode 1 to 30 s last: the page resumes episode 1 on open.
            runBlocking {
                for ((eid, time) in listOf(100202L to 90, 100201L to 30)) history.insert(PlayerHistoryEntity(uid = uid, movieId = 1002L, eid = eid,
                    playTime = time, updateTime = System.currentTimeMillis(), movieName = "Harbor of Echoes", totalTime = 2700))
            }
            val activity = open(1002L)
            val player = activity.getPlayer()
            // A pick made before that resume would race it; the pick comes after it.
            assertTrue(StandIn.waitFor { activity.viewModel.episodeLiveData.value == true } && plays(activity, "/media/100201/720.m3u8"))
            assertTrue(StandIn.waitFor { activity.infoFragment?.adapter?.data?.size == 6 })
            tapEpisode(activity, 1)
            assertTrue(plays(activity, "/media/100202/720.m3u8"))
            // The episode left is kept as watched.
            assertTrue(StandIn.waitFor { server.records("history").any { it.get("eid").asLong == 100201L } })
            // The player takes the saved position to its first seek once the stream is prepared, and keeps it as its last seek.
            assertTrue(StandIn.waitFor { player.seekToInAdvance == 85_000L || player.seekToInAdvanceTemp == 85_000L })

            activity.viewModel.playNextEpisode()
            assertTrue(plays(activity, "/media/100203/720.m3u8"))
        } finally {
            runBlocking { for (eid in listOf(100201L, 100202L, 100203L)) history.query(uid, eid)?.let { history.delete(it) } }
        }
    }

    @Test
    fun theFirstEpisodePickedOnAFilmsPageIsKeptInItsSeasonHistory() {
        val activity = open(1002L)
        assertTrue(StandIn.waitFor { activity.infoFragment?.adapter?.data?.size == 6 })
        tapEpisode(activity, 1)
        val seasons = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).filmSeasonHistoryEntityDao()
        assertTrue(StandIn.waitFor { runBlocking { seasons.getFilmSeasonHistory(0L, "1002") }?.episodeId == "100202" })
    }

    @Test
    fun theDownloadSheetQueuesThePickedEpisodeInThePickedQuality() {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getInstance(app).filmEntityDao()
        val user = StandIn.signIn(server)
        val before = runBlocking { dao.getAllFilm() }.map { it.uid }
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val activity = open(1012L)
            assertTrue(StandIn.waitFor { activity.viewModel.getMovieOrNull() != null })
            // The click guard counts from the last click of any screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.binding.llDetailDownloadGroup.performClick()
            var sheet: BottomFilmDownloadFragment? = null
            assertTrue(StandIn.waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("BottomFilmDownloadFragment") as BottomFilmDownloadFragment?; sheet?.isResumed == true && sheet!!.containerLayout != null })
            val sheetView = sheet!!
            assertEquals(2L, sheetView.track?.languageId)
            sheetView.binding.llQualitySelected.performClick()
            sheetView.binding.rlvResolution.shownRow(1).performClick()
            assertEquals(3, sheetView.selectedVideo?.resolution)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            sheetView.binding.rlvEpisodes.shownRow(0).performClick()
            // A dot flies from the episode's row to the sheet's download icon.
            var dot: NXHooldeView? = null
            assertTrue(StandIn.waitFor { dot = sheetView.containerLayout!!.children.filterIsInstance<NXHooldeView>().firstOrNull(); dot != null })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val icon = IntArray(2).also { sheetView.bottomView!!.getLocationInWindow(it) }
            assertEquals(listOf(icon[0].toFloat(), icon[1].toFloat()), listOf(dot!!.x, dot!!.y))
            assertTrue(StandIn.waitFor { runBlocking { dao.queryEpisode(user.uid, "101201") }?.resolution == 3 })

            // Each update of the download (the service posts it) closes the sheet; the next tap opens it again, to stay.
            LiveEventBus.get<FilmEntity>("download_task").post(runBlocking { dao.queryEpisode(user.uid, "101201") })
            assertTrue(StandIn.waitFor { !sheetView.isAdded })
            activity.binding.llDetailDownloadGroup.performClick()
            assertTrue(StandIn.waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("BottomFilmDownloadFragment") as BottomFilmDownloadFragment?; sheet?.isResumed == true })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(sheet!!.isAdded)
        } finally {
            runBlocking { dao.getAllFilm().filter { it.uid !in before }.forEach { dao.delete(it) } }
        }
    }

    @Test
    fun aSeasonPickedAtTheTitleOpensThatSeasonsPage() {
        val activity = open(1010L)
        var badge: ClickableSpan? = null
        assertTrue(StandIn.waitFor { badge = (activity.binding.tvDetailTitle.text as? Spanned)?.let { it.getSpans(0, it.length, ClickableSpan::class.java).firstOrNull() }; badge != null })
        badge!!.onClick(activity.binding.tvDetailTitle)
        var sheet: BottomSelectSeasonsFragment? = null
        assertTrue(StandIn.waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("BottomSelectSeasonsFragment") as BottomSelectSeasonsFragment?; sheet?.isResumed == true })
        val seasons = sheet!!.binding.seasonList.adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf("Season 1", "Season 2"), seasons.data)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet!!.binding.seasonList.shownRow(1).performClick()
        val next = StandIn.nextScreen()!!
        assertEquals(VideoContentActivity::class.java.name, next.component!!.className)
        assertEquals(1002L, next.getLongExtra("film_id", 0))
    }

    @Test
    fun aQualityPickedInThePlayerPlaysTheEpisodeInItAndStaysWithAnAudioLanguagePickedAfter() {
        val activity = clickInPlayer(1014L, "/media/101401/720.m3u8", R.id.fullscreen)
        val player = activity.getPlayer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        player.findViewById<View>(R.id.clarity).performClick()
        var sheet: BottomSelectDefinitionFragment? = null
        assertTrue(StandIn.waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("BottomSelectDefinitionFragment") as BottomSelectDefinitionFragment?; sheet?.isResumed == true })
        val row = sheet!!.binding.rlvDownload.shownRow(1)
        // Laid out as a phone shows it, the row names its quality.
        sheet!!.dialog!!.window!!.decorView.laidOutAsAPhone()
        assertTrue(row.findViewById<TextView>(R.id.tv_type_name).run { width > 0 && text.startsWith("1080P") })
        row.performClick()
        assertTrue(plays(activity, "/media/101401/1080.m3u8"))
        // The player's label names the picked quality.
        assertEquals("1080P", player.findViewById<TextView>(R.id.clarity).text.toString())
        // The Spanish track has its own streams in both qualities: the picked one goes on with it (a guest's too).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        player.findViewById<View>(R.id.tv_audio_and_subtitles).performClick()
        assertTrue(StandIn.waitFor { activity.subtitlePopup?.isShowing == true })
        activity.subtitlePopup!!.contentView.findViewById<RecyclerView>(R.id.rvSelectAudio).shownRow(2).performClick()
        assertTrue(plays(activity, "/media/101401/es/1080.m3u8"))
        assertEquals("1080P", player.findViewById<TextView>(R.id.clarity).text.toString())
    }

    @Test
    fun aQualityPickedWhileTheEpisodeShowsPlaysOnTheSamePicture() {
        // Data of our own: the episode's qualities stream as media files, which the engine plays here.
        val file = File(kotlin.io.path.createTempDirectory().toFile(), "data.json")
        File("stubs/server/media").copyRecursively(File(file.parentFile, "media"))
        file.writeText(File("stubs/server/data.json").readText().replace(Regex("(media/101401/\\d+)\\.m3u8"), "$1.ts"))
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val activity = clickInPlayer(1014L, "/media/101401/720.ts", R.id.fullscreen)
            val player = activity.getPlayer()
            // The system hands the picture its surface, as a shown screen does: the engine plays onto it.
            player.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1280, 720)
            assertTrue(StandIn.waitFor { (player.mediaInterface as? JZMediaExo)?.getBitRates()?.isNotEmpty() == true })
            val surface = JZMediaInterface.SAVED_SURFACE
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            player.findViewById<View>(R.id.clarity).performClick()
            var sheet: BottomSelectDefinitionFragment? = null
            assertTrue(StandIn.waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("BottomSelectDefinitionFragment") as BottomSelectDefinitionFragment?; sheet?.isResumed == true })
            sheet!!.binding.rlvDownload.shownRow(1).performClick()
            // The 1080P stream's player is built onto the same surface.
            assertTrue(plays(activity, "/media/101401/1080.ts") && StandIn.waitFor { (player.mediaInterface as JZMediaExo).simpleExoPlayer != null })
            assertTrue(surface != null && JZMediaInterface.SAVED_SURFACE === surface)
        } finally {
            StandIn.stop(server)
            // The engine lets go of its player (posted when the screen closed).
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aHighlightOfTheFilmPlaysFromItsTab() {
        val activity = open(1001L)
        val player = firstHighlight(activity)
        // Laid out as a phone shows it, the highlight's cover fills its 16:9 box; a tap on it starts the clip.
        activity.window.decorView.laidOutAsAPhone()
        val cover = player.findViewById<View>(R.id.poster)
        assertTrue("cover ${cover.width}x${cover.height} in ${player.width}x${player.height}", cover.isShown && cover.width == player.width && cover.height == player.height && kotlin.math.abs(player.width * 9 - player.height * 16) <= 16)
        cover.performClick()
        assertTrue(StandIn.waitFor { player.state == Jzvd.STATE_PREPARING && player.jzDataSource?.currentUrl?.toString()?.endsWith("/media/1001/titbit.m3u8") == true })
    }

    @Test
    fun aPlayingHighlightsFullScreenShowsItsBarAtTheBottomAndTheSystemBackPutsItInItsRowAgain() {
        val activity = open(1001L)
        val player = firstHighlight(activity)
        val row = player.parent
        player.findViewById<View>(R.id.poster).performClick()
        assertTrue(StandIn.waitFor { player.jzDataSource?.currentUrl?.toString()?.endsWith("/media/1001/titbit.m3u8") == true })
        // As the media engine reports that the picture plays.
        player.onStatePlaying()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        player.findViewById<View>(R.id.fullscreen).performClick()
        activity.window.decorView.laidOutAsAPhone()
        // The picture fills the screen, the bar runs across its bottom and back sits at its top.
        val bar = player.findViewById<View>(R.id.layout_bottom)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        assertTrue("${player.width}x${player.height}", player.screen == Jzvd.SCREEN_FULLSCREEN && player.width == 1080 && player.height == 1920)
        assertTrue("bar ${bar.width} wide down to ${at[1] + bar.height}", bar.isShown && bar.width == 1080 && at[1] + bar.height == 1920)
        assertTrue(player.findViewById<View>(R.id.back).let { it.fitsAFinger() && it.top < 1920 / 4 })
        // The system back leaves full screen: the page stays, with the highlight in its row.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(!activity.isFinishing && player.screen == Jzvd.SCREEN_NORMAL && player.parent === row)
    }

    @Test
    fun aSubtitlePickedInThePlayerGoesWithTheEpisode() {
        val activity = open(1002L)
        val player = activity.getPlayer()
        assertTrue(plays(activity, "/media/100201/720.m3u8"))
        fun pick(row: Int) {
            // The button's click guard counts from its last click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            player.findViewById<View>(R.id.tv_audio_and_subtitles).performClick()
            assertTrue(StandIn.waitFor { activity.subtitlePopup?.isShowing == true })
            val list = activity.subtitlePopup!!.contentView.findViewById<RecyclerView>(R.id.rvSelectSubtitle)
            list.shownRow(row).performClick()
        }
        pick(0)
        assertEquals(null, activity.viewModel.getSelectedSubtitle())
        pick(1)
        assertTrue(StandIn.waitFor { player.jzDataSource?.objects?.any { (it as? MovieResult.Subtitle)?.url?.endsWith("/media/100201/en.srt") == true } == true })
    }

    @Test
    fun anAudioLanguagePickedInThePlayerPlaysItsOwnStreamAndClosesTheList() {
        val activity = clickInPlayer(1014L, "/media/101401/720.m3u8", R.id.tv_audio_and_subtitles)
        val player = activity.getPlayer()
        assertTrue(StandIn.waitFor { activity.subtitlePopup?.isShowing == true })
        val list = activity.subtitlePopup!!.contentView.findViewById<RecyclerView>(R.id.rvSelectAudio)
        val rows = list.adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf("Hindi", "Tamil", "Spanish"), rows.data.map { (it as TrackBean).name })
        list.shownRow(1).performClick()
        assertEquals(false, activity.subtitlePopup!!.isShowing)
        // The Tamil track has a video of its own: the player goes on to its stream, with the track.
        assertTrue(plays(activity, "/media/101401/ta/720.m3u8"))
        assertEquals(4L, (player.jzDataSource.objects.last() as MovieResult.Track).languageId)
    }

    @Test
    fun inPortraitATapOnThePictureShowsTheBarWhoseButtonTurnsToFullScreen() {
        val activity = open(1002L)
        assertTrue(plays(activity, "/media/100201/720.m3u8"))
        val player = activity.getPlayer()
        // As the media engine reports that the picture plays; its bars then hide on their own.
        player.onStatePlaying()
        val bar = player.findViewById<View>(R.id.layout_bottom)
        assertTrue(StandIn.waitFor { bar.visibility != View.VISIBLE })
        val screen = activity.window.decorView
        screen.laidOutAsAPhone()
        // A finger's tap on the middle of the picture.
        val picture = player.findViewById<View>(R.id.surface_container)
        val at = IntArray(2).also { picture.getLocationInWindow(it) }
        val x = at[0] + picture.width / 2f
        val y = at[1] + picture.height / 2f
        val down = SystemClock.uptimeMillis()
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(StandIn.waitFor { bar.visibility == View.VISIBLE })
        val fullScreen = player.findViewById<View>(R.id.fullscreen)
        assertTrue(fullScreen.isShown && fullScreen.width > 0)
        fullScreen.performClick()
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen)
    }

    @Test
    fun aBulletCommentSentFromThePlayerReachesTheServerWithTheEpisodeAndTime() {
        val activity = clickInPlayer(1002L, "/media/100201/720.m3u8", R.id.etEditPopups)
        var sheet: CommentInputDialogFragment? = null
        assertTrue(StandIn.waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("BottomSendDanmakuFragment") as CommentInputDialogFragment?; sheet?.isResumed == true })
        sheet!!.binding.sendEdit.setText("What a twist")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet!!.binding.sendLayout.performClick()
        assertTrue(StandIn.waitFor { server.records("bullets").any { it.get("content").asString == "What a twist" && it.get("eid").asLong == 100201L && it.has("timepoint") } })
    }

    @Test
    fun anEpisodePlayedToItsEndIsReportedFinishedAndOpensNoOtherScreen() {
        val activity = open(1002L)
        val player = activity.getPlayer()
        assertTrue(plays(activity, "/media/100201/720.m3u8"))
        // As the media engine reports that the picture plays, and later the end of the stream.
        player.onStatePlaying()
        player.onCompletion()
        assertTrue(StandIn.waitFor { server.records("reports").any { it.get("path").asString.endsWith("UserWatchMovieActivityReport") && it.get("isFinish").asBoolean && it.get("eid").asLong == 100201L } })
        assertEquals(null, StandIn.nextScreen(2)?.component)
    }

    @Test
    fun atTheEndOfAFilmTheSimilarFilmsOfferReplayWhoseTapPlaysItAgain() {
        val activity = open(1002L)
        val player = activity.getPlayer()
        assertTrue(plays(activity, "/media/100201/720.m3u8"))
        assertTrue(StandIn.waitFor { (activity.infoFragment?.binding?.rvDetailSimilar?.adapter as? CategoryAdapter)?.data?.isNotEmpty() == true })
        player.onStatePlaying()
        player.onCompletion()
        val replay = player.binding.tvReplayText
        activity.window.decorView.laidOutAsAPhone()
        assertTrue("${replay.width}x${replay.height}", replay.isShown && replay.width > 0 && replay.height > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        replay.performClick()
        assertTrue(StandIn.waitFor { player.state != Jzvd.STATE_AUTO_COMPLETE })
    }

    @Test
    fun aVipEpisodeStaysLockedForAGuestAndForAnUnpaidMember() {
        for (guest in listOf(true, false)) {
            if (!guest) StandIn.signIn(server)
            val activity = open(1004L)
            // The first episode is free by the server's data.
            assertTrue(plays(activity, "/media/100401/720.m3u8"))
            tapEpisode(activity, 2)
            assertTrue(plays(activity, "/media/1004/trailer.m3u8"))
            assertEquals(true, activity.viewModel.videoBean?.isPreview)
        }
    }

    @Test
    fun aMemberOnAFilmInItsPremiumCountdownGetsTheAdUnlockStateOfThePlayingEpisode() {
        try {
            StandIn.signIn(server)
            runBlocking {
                AppHelper.getInstance().create(VipApi::class.java).redeemVipCode(VipRedeemCodeBodyBean("", "WEEK7VIP", "", null, null))
                // The first episode was unlocked by an ad earlier.
                AppHelper.getInstance().create(FilmApi::class.java).adUnlockFilm(FilmAdUnLockBody(1007L, 100701L, "", "", ""))
            }
            // Signed in again as the member that the code made.
            StandIn.signIn(server)
            val activity = open(1007L)
            // The film's countdown ticks ask for the ad-unlock state of the episode that plays.
            assertTrue(StandIn.waitFor { activity.viewModel.hdLiveData.value != null })
            assertEquals(24, activity.viewModel.hdLiveData.value!!.unlockTime)
        } finally {
            VipFilmHelper.instance.timerMap.remove("vip_1007_1007")?.timer?.cancel()
        }
    }

    @Test
    fun aMemberOnAFilmInItsPremiumCountdownIsOfferedAnAdBeforeTheNextEpisodePlays() {
        try {
            StandIn.signIn(server)
            runBlocking { AppHelper.getInstance().create(VipApi::class.java).redeemVipCode(VipRedeemCodeBodyBean("", "WEEK7VIP", "", null, null)) }
            // Signed in again as the member that the code made.
            StandIn.signIn(server)
            val activity = open(1007L)
            assertTrue(plays(activity, "/media/100701/720.m3u8"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.getPlayer().findViewById<View>(R.id.ivPlayNext).performClick()
            var dialog: AdUnlockDialogFragment? = null
            assertTrue(StandIn.waitFor { dialog = activity.supportFragmentManager.findFragmentByTag("FilmAdUnlockFragment") as AdUnlockDialogFragment?; dialog?.isResumed == true })
            assertEquals(activity.getString(R.string.watch_free_with_ad), dialog!!.binding.adUnlockText.text.toString())
            assertTrue(plays(activity, "/media/100701/720.m3u8"))
            // Its "watch an ad" opens the app's own ad screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            dialog!!.binding.adUnlockLayout.performClick()
            assertEquals(SelfOperateAdsActivity::class.java.name, StandIn.nextScreen()?.component?.className)
        } finally {
            VipFilmHelper.instance.timerMap.remove("vip_1007_1007")?.timer?.cancel()
        }
    }

    @Test
    // The player's watch clock is System.currentTimeMillis() in this package's classes: Robolectric moves it
    // with the looper's idleFor only in the classes it instruments.
    @Config(instrumentedPackages = ["com.nornelix.daqiandy.ui.filmdetail"])
    fun theFullScreenAdPromptOpensOnlyOnceTheServersIntervalOfWatchingIsPassed() {
        // The server switches on the landscape ad config (1031) and the player's full-screen ad (1063), two a film.
        val server = withAdLocations("{\"id\":1031,\"enable\":true},{\"id\":1063,\"enable\":true,\"times\":2}")
        try {
            // The ad configs, fetched earlier in the session as the app's other screens fetch them.
            runBlocking { AdsConfig.requestAdsConfig(1063) }
            val activity = open(1002L)
            assertTrue(plays(activity, "/media/100201/720.m3u8"))
            assertTrue(StandIn.waitFor { activity.viewModel.fullScreen45MinAdsState != null })
            val player = activity.getPlayer()
            val countdown = activity.viewModel.countdownLiveData
            var second = 0L
            // The media engine's progress, once a second of a 45-minute episode: two ads make one every 15 minutes (900 s).
            fun tick() { player.onProgress(1, ++second * 1000, 2_700_000); shadowOf(Looper.getMainLooper()).idle() }
            // Watching counts from the screen's resume (the loads above let a little app time pass too).
            tick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(860))
            tick()
            assertEquals(-2, countdown.value)
            // From 885 s watched (16 s before the boundary) the prompt counts down from 15, a tick each; at its end (-1) the player shows the ad.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            tick()
            assertEquals(15, countdown.value)
            repeat(15) { tick() }
            assertEquals(-1, countdown.value)
        } finally {
            StandIn.stop(server)
            AdsConfig.adIdList.clear()
            AdsConfig.maxStateQueue.clear()
            AdsConfig.landConfigLoaded = false
            listOf(AdsConfig.selfLandAdsConfigKey, AdsConfig.selfLandAdsConfigStateBeanKey).forEach { AdsConfig.mmkv.removeValueForKey(it) }
        }
    }

    @Test
    fun inFullScreenAGuestsPauseShowsThePauseAdUntilItIsClosed() {
        // The server switches on the pause ad (1074), a video.
        val server = withAdLocations("{\"id\":1074,\"enable\":true,\"url\":\"{base}/media/pausead/720.m3u8\"}")
        try {
            val activity = clickInPlayer(1002L, "/media/100201/720.m3u8", R.id.fullscreen)
            assertTrue(StandIn.waitFor { activity.viewModel.pauseAds != null })
            val player = activity.getPlayer()
            // As the media engine reports that the picture plays; then the pause button.
            player.onStatePlaying()
            player.findViewById<View>(R.id.start).performClick()
            assertEquals(Jzvd.STATE_PAUSE, player.state)
            val ad = { activity.supportFragmentManager.findFragmentByTag("FilmPauseAdDialogFragment") as FilmPauseAdDialogFragment? }
            assertTrue(StandIn.waitFor { ad()?.isResumed == true && ad()!!.binding.adPlayer.brandsVideoView!!.visibility == View.VISIBLE })
            assertEquals(View.GONE, ad()!!.binding.adPlayer.recommendPlayerBinding.poster1.visibility)
            // The system hands the ad's picture its surface, as a shown dialog does: the device plays the ad's video.
            val video = ad()!!.binding.adPlayer.brandsVideoView!!
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.url}media/pausead/720.m3u8"), ShadowMediaPlayer.MediaInfo(30_000, 0))
            video.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1280, 720)
            assertTrue(StandIn.waitFor { video.player?.isPlaying == true })
            // The user leaves the app and comes back: the ad pauses meanwhile and then plays on.
            val screen = StandIn.controllerOf(activity)
            screen.pause()
            assertTrue(StandIn.waitFor { video.player?.isPlaying == false })
            screen.resume()
            assertTrue(StandIn.waitFor { video.player?.isPlaying == true })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ad()!!.binding.closeImage.performClick()
            assertTrue(StandIn.waitFor { ad() == null })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aSpeedPickedInThePlayersPopupIsSetOnThePlayer() {
        val activity = clickInPlayer(1002L, "/media/100201/720.m3u8", R.id.tv_speed)
        val player = activity.getPlayer()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup?.isShowing == true)
        val list = popup!!.contentView.findViewById<RecyclerView>(R.id.rvSelectView)
        // The second row is 1.5x.
        list.shownRow(1).performClick()
        assertEquals(listOf("1.5x"), activity.speedList.filter { it.isSelected }.map { it.text })
        // The player keeps the speed for its media engine (built once a picture surface exists).
        assertEquals(1.5f, BasePlayer::class.java.getDeclaredField("selectedSpeed").apply { isAccessible = true }.get(player))
    }

    @Test
    fun nearTheEndInFullScreenTheSimilarFilmsShowAfterTheCountdownAndOneOpensItsPage() {
        val activity = clickInPlayer(1002L, "/media/100201/720.m3u8", R.id.fullscreen)
        // The similar films, which the player offers near the end.
        assertTrue(StandIn.waitFor { (activity.infoFragment?.binding?.rvDetailSimilar?.adapter as? CategoryAdapter)?.data?.isNotEmpty() == true })
        val player = activity.getPlayer() as DetailPlayer
        // As the media engine reports 95 % of a 45-minute episode played; the tip counts down from 5 s.
        player.onProgress(95, 2_565_000, 2_700_000)
        assertEquals("5s", player.binding.tvRecommendTime.text.toString())
        // A tick a second down to 0 s, then the films take the picture's place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(View.VISIBLE, player.binding.ctRecommendMovie.visibility)
        val rows = player.binding.rlvRecommend.adapter as BaseQuickAdapter<*, *>
        assertEquals(1001L, (rows.data[0] as MovieResult.MovieBean).id)
        player.binding.rlvRecommend.shownRow(0).performClick()
        val next = StandIn.nextScreen()!!
        assertEquals(VideoContentActivity::class.java.name, next.component?.className)
        assertEquals(1001L, next.getLongExtra("film_id", 0))
    }

    @Test
    fun theCommentsTabShowsAPostedCommentWithItsLikeAndReply() {
        StandIn.signIn(server)
        val activity = open(1007L)
        assertTrue(StandIn.waitFor { activity.fragments.size >= 2 })
        val title = activity.getString(R.string.detail_nav_film_comment)
        activity.binding.magicIndicator.allViews.first { (it as? TextView)?.text == title }.performClick()
        // The tab shows its comment button; its click guard keeps the last tap of the process.
        assertTrue(StandIn.waitFor { activity.binding.ivEditComment.visibility == View.VISIBLE })
        FastClickUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
        activity.binding.ivEditComment.performClick()
        val editing = StandIn.nextScreen()!!
        val edit = StandIn.open(EditCommentActivity::class.java, editing)
        (edit.binding as EditCommentBinding).run {
            etEditTitle.setText("Cobalt nights")
            (dllEditContent.getChildAt(0) as EditText).setText("The city scenes glow")
            tvPublishBtn.performClick()
        }
        assertTrue(StandIn.waitFor { shadowOf(edit).resultIntent != null })
        shadowOf(activity).receiveResult(editing, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        val comments = (activity.fragments[1] as MovieCommentFragment).binding.commentList
        val row = comments.shownRow(0)
        // Laid out at 1080x1920 with the film's details scrolled away, the list shows the row with its like and reply.
        activity.binding.appBarLayout.setExpanded(false, false)
        activity.window.decorView.laidOutAsAPhone()
        val like = row.findViewById<View>(R.id.ivPraiseBtn)
        val reply = row.findViewById<View>(R.id.ll_out_comment)
        assertTrue("${comments.height} ${like.width}x${like.height} ${reply.width}x${reply.height}", comments.height > 0 && like.height > 0 && reply.width > 0)
        like.performClick()
        assertTrue(StandIn.waitFor { server.records("thumbsUp").isNotEmpty() })
        reply.performClick()
        assertEquals(CommentDetailActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
    }

    @Test
    fun theInviteToEarnEntryShowsBesideThePageWhenTheServerOffersItAndOpensTheInvitePage() {
        StandIn.signIn(server)
        val activity = open(1002L)
        val entry = activity.binding.earnMoneySvga
        assertTrue(StandIn.waitFor { entry.visibility == View.VISIBLE })
        activity.window.decorView.laidOutAsAPhone()
        assertTrue("${entry.width}x${entry.height}", entry.isShown && entry.height > 0)
        entry.performClick()
        val next = StandIn.nextScreen()!!
        assertEquals(InviteUserWebViewActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("url_key")!!.startsWith(server.url + "h5/invite"))
    }

    @Test
    fun backFromFullScreenTheServersGameBannerFillsThePagesWidthAtItsRatio() {
        // The server switches on the game banner (1024), 320 by 50, and serves one.
        val file = File.createTempFile("game", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText()
            .replace("\"adLocations\": [", "\"adLocations\": [{\"id\":1024,\"enable\":true,\"width\":320,\"height\":50},")
            .replace("\"banners\": [", "\"banners\": [{\"id\":3902,\"locationId\":1024,\"title\":\"Play\",\"imageUrl\":\"{base}/img/game3902.png\",\"redirectType\":0},"))
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val activity = clickInPlayer(1002L, "/media/100201/720.m3u8", R.id.fullscreen)
            assertTrue(StandIn.waitFor { activity.viewModel.banner != null })
            // The phone turns for full screen and upright again once the user is back.
            val screen = StandIn.controllerOf(activity)
            screen.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
            Jzvd.backPress()
            screen.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
            activity.window.decorView.laidOutAsAPhone()
            val game = activity.binding.imgGame
            assertTrue("${game.width}x${game.height}", game.isShown && game.width == activity.binding.ctGame.width && Math.abs(game.height - game.width * 50 / 320) <= 1)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    // The page's watch clock is System.currentTimeMillis() in this package's classes (see the full-screen ad test).
    @Config(instrumentedPackages = ["com.nornelix.daqiandy.ui.filmdetail"])
    fun backFromMoreThanFiveMinutesInFullScreenTheBarAsksWhetherTheUserLikedTheFilmAndTheirLikeReachesTheServer() {
        StandIn.signIn(server)
        val activity = clickInPlayer(1002L, "/media/100201/720.m3u8", R.id.fullscreen)
        assertTrue(StandIn.waitFor { activity.viewModel.likeStateLiveData.value?.isLike == 0 })
        val screen = StandIn.controllerOf(activity)
        screen.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        // The user presses Back and the phone turns upright again.
        activity.onBackPressed()
        screen.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        var popup: CastScreenPopup? = null
        assertTrue(StandIn.waitFor(5) { popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? CastScreenPopup; popup?.isShowing == true })
        val bar = popup!!.contentView
        assertEquals("Did you like Harbor of Echoes?", bar.findViewById<TextView>(R.id.tvTitle).text.toString())
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        bar.layout(0, 0, 1080, bar.measuredHeight)
        val like = bar.findViewById<View>(R.id.ivLike)
        assertTrue("${like.width}x${like.height}", like.isShown && like.width > 0 && like.height > 0)
        like.performClick()
        assertEquals(activity.getString(R.string.suggest_more), bar.findViewById<TextView>(R.id.tvFeedbackContent).text.toString())
        assertTrue(StandIn.waitFor { server.records("likes").any { it.get("mid").asLong == 1002L && it.get("status").asLong == 1L } })
    }

    @Test
    fun aHighlightWhoseStreamFailsShowsItsErrorOverBlackWithRefreshWhichStartsItAgain() {
        // The stand-in has no stream at the address it gives for the film's highlight.
        val file = File.createTempFile("titbit", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText().replace("{base}/media/1001/titbit.m3u8", "{base}/media/1001/gone.webm"))
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val activity = open(1001L)
            val player = firstHighlight(activity)
            player.findViewById<View>(R.id.poster).performClick()
            assertTrue(StandIn.waitFor { player.jzDataSource?.currentUrl?.toString()?.endsWith("/media/1001/gone.webm") == true })
            // The system hands the picture its surface: the media engine loads the stream, and fails.
            player.mediaInterface.onSurfaceTextureAvailable(SurfaceTexture(0), 1280, 720)
            assertTrue(StandIn.waitFor(30) { player.state == Jzvd.STATE_ERROR })
            // Laid out as a phone shows it: the words and Refresh over a black cover of the whole picture.
            activity.window.decorView.laidOutAsAPhone()
            val words = player.findViewById<TextView>(R.id.tvInfoTitle)
            val refresh = player.findViewById<TextView>(R.id.tvReplayBtn)
            val black = player.findViewById<View>(R.id.fore_view_black)
            assertEquals(activity.getString(R.string.player_view_state_net_error), words.text.toString())
            assertEquals(activity.getString(R.string.player_view_refresh), refresh.text.toString())
            assertTrue("${black.width}x${black.height} in ${player.width}x${player.height}", words.isShown && black.isShown && black.width == player.width && black.height == player.height)
            assertTrue("${refresh.width}x${refresh.height}", refresh.fitsAFinger())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            refresh.performClick()
            assertTrue(StandIn.waitFor { player.state == Jzvd.STATE_PREPARING && !words.isShown })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aPlayingHighlightTappedShowsPauseAndItsBarOfTimesSeekBarAndFullScreenAcrossItsBoxAndPausePausesIt() {
        val activity = open(1001L)
        val player = firstHighlight(activity)
        player.findViewById<View>(R.id.poster).performClick()
        assertTrue(StandIn.waitFor { player.jzDataSource?.currentUrl?.toString()?.endsWith("/media/1001/titbit.m3u8") == true })
        // As the media engine reports that the clip plays; its bars then hide on their own.
        player.onStatePlaying()
        val bar = player.findViewById<View>(R.id.layout_bottom)
        assertTrue(StandIn.waitFor { bar.visibility != View.VISIBLE })
        val screen = activity.window.decorView.laidOutAsAPhone()
        // A finger's tap on the middle of the picture.
        val picture = player.findViewById<View>(R.id.surface_container)
        val at = IntArray(2).also { picture.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 100)) {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, time, action, at[0] + picture.width / 2f, at[1] + picture.height / 2f, 0))
        }
        assertTrue(StandIn.waitFor { bar.visibility == View.VISIBLE })
        screen.laidOutAsAPhone()
        val pause = player.findViewById<View>(R.id.start)
        // Current time, seek bar, total time and full screen, side by side in the box.
        val row = listOf(R.id.current, R.id.bottom_seek_progress, R.id.total, R.id.fullscreen).map { player.findViewById<View?>(it) }
        assertTrue(row.all { it != null && it.isShown })
        fun View.box() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        fun near(a: Int, b: Int) = kotlin.math.abs(a - b) <= 2
        val box = player.box()
        val places = row.map { it!!.box() }
        assertTrue("pause ${pause.box()} in $box", pause.fitsAFinger() && near(pause.box().centerX(), box.centerX()) && near(pause.box().centerY(), box.centerY()))
        assertTrue("$places in $box", row[1]!!.fitsAFinger() && row[3]!!.fitsAFinger() && places[1].width() >= box.width() / 2
            && places.all { box.contains(it) } && places.zipWithNext().all { (a, b) -> a.right <= b.left && near(a.centerY(), b.centerY()) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Jzvd.STATE_PAUSE, player.state)
    }

    @Test
    fun aFilmWhoseStreamFailsShowsItsErrorWithRefreshAndReportAndRefreshPreparesItAgain() {
        // Data of our own: the film's first episode streams from a file that the server does not have.
        val file = File.createTempFile("broken", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText().replace("{base}/media/100201/720.m3u8", "{base}/media/100201/720.mkv"))
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val activity = open(1002L)
            val player = activity.getPlayer()
            assertTrue(plays(activity, "/media/100201/720.mkv") && StandIn.waitFor { player.mediaInterface is JZMediaExo })
            // The system hands the picture its surface, as a shown screen does: the engine loads the stream, and fails.
            player.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1280, 720)
            assertTrue(StandIn.waitFor(30) { player.state == Jzvd.STATE_ERROR })
            activity.window.decorView.laidOutAsAPhone()
            // Over the black picture: the engine's error in words, Refresh and Report side by side.
            val words = player.findViewById<TextView>(R.id.tvInfoTitle)
            val refresh = player.findViewById<TextView>(R.id.tvReplayBtn)
            val report = player.findViewById<TextView>(R.id.reportErrorBtn)
            assertEquals(activity.getString(R.string.player_view_state_local_unknow_error2, 2004), words.text.toString())
            assertEquals(activity.getString(R.string.player_view_refresh), refresh.text.toString())
            assertTrue(words.isShown && refresh.fitsAFinger() && report.fitsAFinger() && refresh.top == report.top)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            report.performClick()
            assertEquals(activity.getString(R.string.play_user_click_error), ShadowToast.getTextOfLatestToast())
            // Refresh loads the episode again, and the words give way to it.
            refresh.performClick()
            assertTrue(StandIn.waitFor { player.state == Jzvd.STATE_PREPARING } && !words.isShown)
        } finally {
            StandIn.stop(server)
            // The engine lets go of its player (posted when the screen closed).
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun leavingWiFiWhileAFilmPlaysPausesItUnderTheDataPromptWhoseContinuePlaysItOn() {
        val app = RuntimeEnvironment.getApplication()
        val network = app.getSystemService(ConnectivityManager::class.java)
        val mobile = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        try {
            val activity = open(1002L)
            assertTrue(plays(activity, "/media/100201/720.m3u8"))
            val player = activity.getPlayer()
            // As the media engine reports that the picture plays; then the phone moves to mobile data, as the system announces it.
            player.onStatePlaying()
            shadowOf(network).setActiveNetworkInfo(mobile)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(Jzvd.STATE_PAUSE, player.state)
            activity.window.decorView.laidOutAsAPhone()
            val prompt = player.noWifiView!!
            val cancel = prompt.findViewById<View>(R.id.tvNoWifiCancel)
            val goOn = prompt.findViewById<View>(R.id.tvNoWifiContinue)
            // The prompt alone, over the black picture: no error words or Refresh with it.
            assertTrue(prompt.isShown && !player.findViewById<View>(R.id.tvReplayBtn).isShown)
            assertTrue("${cancel.width}x${cancel.height} ${goOn.width}x${goOn.height}", cancel.fitsAFinger() && goOn.fitsAFinger())
            goOn.performClick()
            assertTrue(player.state == Jzvd.STATE_PREPARING && !player.isShowingCenterInfo())
            assertTrue(plays(activity, "/media/100201/720.m3u8"))
        } finally {
            shadowOf(network).setActiveNetworkInfo(mobile)
        }
    }
}
