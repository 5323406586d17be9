package com.nornelix.daqiandy.ui.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import app.binding.FragmentUpdateBinding
import java.io.File
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.shownRow
import app.language.AppLanguageDialogFragment
import app.store.HttpPrefs
import app.util3.RecyclerUtils
import app.support2.AppUtils
import com.nornelix.daqiandy.ui.language.perference.LanguagePreferActivity
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.app.ActivityStackRegistry
import com.nornelix.daqiandy.ui.debug.DebugActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.message.reply.MessageReplyActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** What the start hands on: links and push messages that the splash passes to the main screen, and the version check. */
@RunWith(DeviceRunner::class)
class StartJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Each test is a new start: no screen of an earlier test stays open in the app's own stack. */
    @Before
    fun newStart() {
        ActivityStackRegistry.getInstance().activityStack = null
    }

    /** Closes the screens that the test opened, so that their loads stop with them, and puts back what the server's pick changed. */
    @After
    fun close() = StandIn.stop()

    /** Opens the splash with [intent], skips it and sets up the main screen that it starts. */
    private fun throughSplash(intent: Intent): MainActivity {
        val splash = StandIn.open(SplashActivity::class.java, intent)
        splash.binding.timeText.performClick()
        val main = StandIn.nextScreen()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        return StandIn.open(MainActivity::class.java, main)
    }

    /** The next screen of [type] that the app starts, past others that it starts on the way. */
    private fun nextScreenOf(type: Class<*>): Intent {
        var found: Intent? = null
        StandIn.waitFor(30) {
            var next = shadowOf(app).nextStartedActivity
            while (found == null && next != null) {
                if (next.component?.className == type.name) found = next else next = shadowOf(app).nextStartedActivity
            }
            found != null
        }
        return found ?: throw AssertionError("no ${type.simpleName} started")
    }

    @Test
    fun aDeepLinkToAFilmOpensThatFilmFromTheMainScreen() {
        val server = StandIn.start(startUp = true)
        try {
            throughSplash(Intent(Intent.ACTION_VIEW, Uri.parse("vidiwave://app/movie/detail?mid=42")))
            val film = nextScreenOf(VideoContentActivity::class.java)
            assertEquals(42L, film.getLongExtra("film_id", 0))
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAppLinkWhileTheAppRunsClosesTheSplashWithoutRestartingTheApp() {
        val server = StandIn.start(startUp = true)
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            throughSplash(launch)
            val splash = StandIn.open(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("vidiwave://app/home")))
            assertTrue(splash.isFinishing)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPushMessagesCategoryOpensTheScreenItNames() {
        val server = StandIn.start(startUp = true)
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .putExtra("redirectCategory", "5").putExtra("id", "77")
            throughSplash(launch)
            val replies = nextScreenOf(MessageReplyActivity::class.java)
            assertEquals(1L, replies.getLongExtra("categoryId", 0))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPushMessagesLinkOpensTheFilmItNames() {
        val server = StandIn.start(startUp = true)
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .putExtra("redirectCategory", "4").putExtra("id", "78").putExtra("linkTargetId", "42")
            throughSplash(launch)
            val film = nextScreenOf(VideoContentActivity::class.java)
            assertEquals(42L, film.getLongExtra("film_id", 0))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aMatchPushOpensTheLiveMatchItNames() {
        val server = StandIn.start(startUp = true)
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .putExtra("redirectCategory", "20").putExtra("id", "79").putExtra("linkTargetId", "9").putExtra("extParamStr", """{"matchType":1}""")
            throughSplash(launch)
            val match = nextScreenOf(SportLiveTVActivity::class.java)
            assertEquals(9L, match.getLongExtra("matchId", 0))
        } finally {
            server.stop()
        }
    }

    /** The main screen after a start against [server], once its version check has offered an update. */
    private fun updateOffered(server: BackendServer): FragmentUpdateBinding {
        StandIn.pick(server, startUp = true)
        val main = throughSplash(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(StandIn.waitFor { main.updateFragment?.dialog?.isShowing == true })
        return main.updateFragment!!.binding
    }

    @Test
    fun aNewerVersionOnTheServerOffersItsUpdateAndAForcedOneCannotBeClosed() {
        var server = BackendServer.start()
        try {
            val offer = updateOffered(server)
            assertEquals(View.VISIBLE, offer.llClose.visibility)
        } finally {
            server.stop()
        }
        val forced = File.createTempFile("forced", ".json")
        forced.writeText(File("stubs/server/data.json").readText().replace("\"updateType\":1", "\"updateType\":2"))
        server = BackendServer.start(forced)
        try {
            val offer = updateOffered(server)
            assertEquals(View.INVISIBLE, offer.llClose.visibility)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theDebugScreenShowsItsProgressBarHalfway() {
        val debug = StandIn.open(DebugActivity::class.java)
        assertEquals(50, debug.binding.progressView.progress)
    }

    @Test
    fun theLanguagePickedAtTheFirstStartIsKeptAtTheNextStart() {
        val server = StandIn.start(startUp = true)
        try {
            // A first start: no language asked for or picked yet (the stores outlive earlier tests).
            ConfigKeys.mmkv.removeValueForKey(ConfigKeys.languageCheckedKey)
            HttpPrefs.setLanguage(null)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val main = throughSplash(launch)
            // The server offers three languages, so the first start asks for one.
            assertTrue(StandIn.waitFor { main.supportFragmentManager.findFragmentByTag("AppLanguageFragmentDial") != null })
            val picker = main.supportFragmentManager.findFragmentByTag("AppLanguageFragmentDial") as AppLanguageDialogFragment
            // Its rows and buttons show at a finger's size.
            picker.dialog!!.window!!.decorView.laidOutAsAPhone()
            assertTrue(listOf(picker.binding.recycler.shownRow(0), picker.binding.cancel, picker.binding.report).all { it.fitsAFinger() })
            // A tap on the second row (Español).
            val rows = picker.languageAdapter
            assertEquals(listOf("en", "es", "hi"), rows.data.map { it.value })
            picker.binding.recycler.shownRow(1).performClick()
            picker.binding.report.performClick()
            assertTrue(StandIn.waitFor { HttpPrefs.getLanguage()?.value == "es" })
            StandIn.closeScreens()
            ActivityStackRegistry.getInstance().activityStack = null

            val next = throughSplash(launch)
            assertEquals("es", HttpPrefs.getLanguage()?.value)
            assertEquals("es", app.getSharedPreferences("language_setting", 0).getString("key_language", null))
            assertNull(next.supportFragmentManager.findFragmentByTag("AppLanguageFragmentDial"))
        } finally {
            server.stop()
            // The stores outlive this test: later tests start with no language picked.
            HttpPrefs.setLanguage(null)
            app.getSharedPreferences("language_setting", 0).edit().clear().commit()
            RecyclerUtils.locale = null
        }
    }

    @Test
    fun anIndianInstallPicksItsFilmLanguageOnceAndTheNextStartGoesStraightToTheMainScreen() {
        val server = StandIn.start(startUp = true)
        val channel = AppUtils.umengChannel
        val shown = ConfigKeys.mmkv.decodeBool(ConfigKeys.languagePreferenceKey, false)
        try {
            // A store build for India (its channel), started for the first time, by a guest.
            AppUtils.umengChannel = "IndiaA"
            ConfigKeys.mmkv.removeValueForKey(ConfigKeys.languagePreferenceKey)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            StandIn.open(SplashActivity::class.java, launch).binding.timeText.performClick()
            val prefer = StandIn.open(LanguagePreferActivity::class.java, nextScreenOf(LanguagePreferActivity::class.java))
            prefer.binding.flTelugu.performClick()
            prefer.binding.tvContinue.performClick()
            assertEquals("te-IN", ConfigKeys.getContentLanguage())
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            StandIn.closeScreens()
            ActivityStackRegistry.getInstance().activityStack = null

            throughSplash(launch)
            assertEquals("te-IN", ConfigKeys.getContentLanguage())
        } finally {
            server.stop()
            // The stores outlive this test: later starts are of the build's own channel, with no film language.
            AppUtils.umengChannel = channel
            if (shown) ConfigKeys.mmkv.encode(ConfigKeys.languagePreferenceKey, true) else ConfigKeys.mmkv.removeValueForKey(ConfigKeys.languagePreferenceKey)
            ConfigKeys.setLanguagePreference(null)
        }
    }
}
