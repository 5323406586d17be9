package com.nornelix.daqiandy.ui.ads

import ads.display.AdsShowManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.config.AdsConfig
import app.util.DeviceUtils
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.EpisodeSwitchListener
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.home.NavigationServiceRouter
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.log.room.LoggerAppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class SelfOperateAdsActivityTest {
    private val opened = ArrayList<ActivityController<*>>()

    private fun loggedEvents() = runBlocking(Dispatchers.IO) {
        LoggerAppDatabase.getDatabase(RuntimeEnvironment.getApplication()).loggerDao().getLoggerEntityLimit(Int.MAX_VALUE, Long.MAX_VALUE)
    }

    /** As in a fresh process: no ad config, rotation counts or ad listeners yet. */
    @Before
    fun forgetAds() {
        AdsShowManager.instance.callback = null
        AdsConfigHelper.getInstance().listener = null
        AdsConfigHelper.getInstance().rewardListener = null
        listOf(AdsConfig.selfAdsRewardKey, AdsConfig.selfAdsRewardLocalKey, AdsConfig.adSelfRewardNumKey, AdsConfig.selfAdsPortraitDataKey,
            AdsConfig.selfAdsConfigKey, AdsConfig.selfAdsConfigStateBeanKey, AdsConfig.selfLandAdsConfigKey, AdsConfig.selfLandAdsConfigStateBeanKey,
            AdsConfig.adRewardJumpCountKey).forEach { AdsConfig.mmkv.removeValueForKey(it) }
        AdsConfig.landMaxStateBean = null
        AdsConfig.adIdList.clear()
        AdsConfig.maxStateQueue.clear()
        AdsConfig.portraitConfigLoaded = false
        AdsConfig.landConfigLoaded = false
    }

    /** Closes the screens, forgets the ads' state and the ad events the test logged. */
    @After
    fun close() {
        opened.reversed().forEach { it.destroy() }
        forgetAds()
        runBlocking(Dispatchers.IO) {
            LoggerAppDatabase.getDatabase(RuntimeEnvironment.getApplication()).loggerDao().deleteLoggerEntity(loggedEvents().filter { it.eventName.startsWith("Homemade_video_ad") || it.eventName == "basic_vip_ads" })
        }
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = open(type, intent).get()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup()

    /** The self-operated ad screen that the show manager opens next. */
    private fun adScreen(): SelfOperateAdsActivity {
        var next: Intent? = null
        StandIn.waitFor { next = StandIn.nextScreen(1); next?.component?.className == SelfOperateAdsActivity::class.java.name }
        return start(SelfOperateAdsActivity::class.java, next!!)
    }

    @Test
    fun theServersAdConfigOpensTheSearchPagesAdAndSetsTheRewardedAdsLength() {
        val server = StandIn.start()
        try {
            val caller = start(Activity::class.java, Intent())
            NavigationServiceRouter.home().goSearch(caller, "")
            val search = start(SearchActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { search.viewModel.refreshLiveData.value == true })

            AdsShowManager.instance.show("find_mainpage_ads", false, null)
            // The server's adDuration (5 s) counts down, in words.
            assertEquals("Close in 5", adScreen().binding.tvTime.text.toString())
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aRewardedAdWatchedToItsEndUnlocksTheEpisodeOnTheServer() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val home = start(Activity::class.java, Intent())
            VideoContentLauncher.startVideoActivity(home, 1003L, inputType = "home")
            val detail = start(VideoContentActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { detail.viewModel.getMovieOrNull() != null })

            // The ad unlock dialog's "watch an ad" for the locked episode.
            EpisodeSwitchListener(detail, 1003L, 100301L, Ref.BooleanRef(), Ref.ObjectRef()).onLoaded()
            val ad = adScreen()
            assertTrue(server.records("adUnlocks").isEmpty())
            assertTrue(StandIn.waitFor { ad.binding.ctRightClose.visibility == View.VISIBLE })
            // Both closes show at a finger's size, each with its own word: one asks before leaving without the reward, the other ends the ad with it.
            ad.window.decorView.laidOutAsAPhone()
            val words = listOf(ad.binding.ctClose, ad.binding.ctRightClose).map { assertTrue(it.fitsAFinger()); (it.getChildAt(1) as TextView).text.toString() }
            assertEquals(2, words.toSet().size)
            ad.binding.ctRightClose.performClick()

            assertTrue(StandIn.waitFor { server.records("adUnlocks").any { it.get("movieId").asLong == 1003L && it.get("episodeId").asLong == 100301L } })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aLiveCricketStreamOpensOnceTheSelfOperatedAdBeforeItHasRunItsCourse() {
        // Match 5001 live with its stream, and the stream's ad (1052) on; no ad network ad is ready, so the app's own ad stands in.
        val file = File.createTempFile("cricketad", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText().replace("\"stage\":3,\"hasStream\":true", "\"stage\":1,\"hasStream\":true")
            .replace("\"adLocations\": [", "\"adLocations\": [{\"id\":1052,\"enable\":true,\"groupConstraint\":3},"))
        val server = StandIn.pick(BackendServer.start(file))
        try {
            // As a tap on the hot match opens it.
            val from = start(Activity::class.java, Intent())
            from.startActivity(Intent(from, CricketContentActivity::class.java).putExtra("match_id", 5001L))
            val detail = start(CricketContentActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { detail.binding.imgPlay.isShown })
            detail.binding.imgPlay.performClick()
            val ad = adScreen()
            assertTrue(StandIn.waitFor { ad.binding.ctRightClose.visibility == View.VISIBLE })
            assertFalse(detail.viewModel.isLive)
            ad.binding.ctRightClose.performClick()
            assertTrue(StandIn.waitFor { detail.viewModel.isLive })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theSelfOperatedAdScreenShowsTheServersAdsInTurn() {
        val server = StandIn.start()
        try {
            val caller = open(Activity::class.java, Intent())
            // As the game page asks for its ad.
            AdsShowManager.instance.show("game_ads", false, null)
            val first = adScreen()
            assertTrue(StandIn.waitFor { first.binding.adPlayer.mUrl?.endsWith("/img/ad3101.png") == true })
            assertTrue(StandIn.waitFor { first.binding.ctRightClose.visibility == View.VISIBLE })
            first.binding.ctRightClose.performClick()
            assertTrue(first.isFinishing)
            // The closed ad leaves and its caller shows again.
            opened.removeAt(opened.size - 1).pause().stop().destroy()
            caller.pause().resume()

            AdsShowManager.instance.show("game_ads", false, null)
            val second = adScreen()
            assertTrue(StandIn.waitFor { second.binding.adPlayer.mUrl?.endsWith("/img/ad3102.png") == true })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theAdScreensRemoveAdsTipIsLoggedToTheEventLog() {
        val server = StandIn.start()
        try {
            start(Activity::class.java, Intent())
            AdsShowManager.instance.show("game_ads", false, null)
            adScreen().binding.llTip.performClick()
            assertTrue(StandIn.waitFor { loggedEvents().any { it.eventName == "Homemade_video_ad_c_video" } })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theServersShareOfSelfOperatedAdsSendsEverySecondRewardedAdToTheAdNetwork() {
        // Half of the rewarded ads self-operated, the others from the ad network (third-party type 3).
        val file = File.createTempFile("adshare", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText().replace("{\"id\":1032,\"enable\":true,\"groupConstraint\":3,\"adDuration\":5}",
            "{\"id\":1032,\"enable\":true,\"groupConstraint\":3,\"adDuration\":5,\"thirdAdType\":3,\"items\":[{\"index\":0,\"max\":20,\"min\":1,\"viewRate\":50}]}"))
        val server = StandIn.pick(BackendServer.start(file))
        try {
            // The search page loads the ad config, as in the first test.
            val caller = start(Activity::class.java, Intent())
            NavigationServiceRouter.home().goSearch(caller, "")
            val search = start(SearchActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { search.viewModel.refreshLiveData.value == true })
            val missed = { loggedEvents().count { it.eventName == "basic_vip_ads" } }

            // The first is self-operated; the second goes to the ad network, which has none ready here
            // (the miss is logged and a self-operated ad stands in); the third is self-operated again.
            val show = {
                AdsShowManager.instance.show("find_mainpage_ads", false, null)
                assertEquals(SelfOperateAdsActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
            }
            show()
            assertFalse(StandIn.waitFor(2) { missed() > 0 })
            show()
            assertTrue(StandIn.waitFor { missed() == 1 })
            show()
            assertFalse(StandIn.waitFor(2) { missed() > 1 })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aUserInTheAdGroupSkipsAsManyRewardedDownloadAdsAsTheConfigAllows() {
        // The landscape rewarded-ad config (1031) gives the users of ad group 7 (this device) two skips; 1046 is the download's rewarded ad.
        val device = DeviceUtils.getUUID(RuntimeEnvironment.getApplication())
        val file = File.createTempFile("adskip", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText()
            .replace("\"adLocations\": [", "\"adLocations\": [{\"id\":1031,\"enable\":true,\"groupConstraint\":2,\"noAdType\":2,\"times\":2,\"userGroupIds\":[7]},{\"id\":1046,\"enable\":true},")
            .replace("\"userGroups\": []", "\"userGroups\": [{\"id\":7,\"members\":[\"$device\"]}]"))
        val server = StandIn.pick(BackendServer.start(file))
        try {
            // The download's rewarded-ad state, asked for three times: the rule that the player's reward checks rest on (AdsConfig.getAdsBean).
            val shown = (1..3).map { runBlocking { AdsConfig.getAdsBean(1046, true, true) } != null }
            assertEquals(listOf(false, false, true), shown)
        } finally {
            StandIn.stop(server)
        }
    }
}
