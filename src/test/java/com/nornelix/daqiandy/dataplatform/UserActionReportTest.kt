package com.nornelix.daqiandy.dataplatform

import android.app.Activity
import android.os.Looper
import app.store.HttpPrefs
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.home.NavigationServiceRouter
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The user actions that the data platform keeps on the device and sends in batches. */
@RunWith(DeviceRunner::class)
class UserActionReportTest {
    private val store get() = MMKV.mmkvWithID("DataPlatformReport", MMKV.MULTI_PROCESS_MODE)

    /** The kept actions and the day of the last upload outlive the test's application: none are left for later tests. */
    @After
    fun forget() {
        store.removeValueForKey(UserBehaviorReporter.KEY_DATA_PLATFORM)
        store.removeValueForKey("data_action_report_platform_timestamp_key")
    }

    @Test
    fun aSearchIsKeptAsAUserActionAndLeavingTheAppSendsIt() {
        val server = StandIn.start()
        // The screen that opens the search stays in the background.
        val caller = Robolectric.buildActivity(Activity::class.java).create()
        val screens = arrayListOf<ActivityController<*>>(caller)
        try {
            // Nothing kept yet, and the last upload was today: only a full batch or leaving the app sends.
            store.removeValueForKey(UserBehaviorReporter.KEY_DATA_PLATFORM)
            store.encode("data_action_report_platform_timestamp_key", HttpPrefs.getServerTime())
            NavigationServiceRouter.home().goSearch(caller.get(), "")
            val search = Robolectric.buildActivity(SearchActivity::class.java, StandIn.nextScreen()!!).setup()
            screens.add(search)
            search.get().binding.etSearch.setText("Lantern")
            assertTrue(StandIn.waitFor { store.decodeString(UserBehaviorReporter.KEY_DATA_PLATFORM).orEmpty().contains("\"action\":30") })
            val sent = { server.records("reports").filter { it.get("path").asString.endsWith("userPreference/actionsReport") } }
            assertEquals(0, sent().size)

            // The user leaves the app: its only started screen stops.
            search.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(StandIn.waitFor { sent().flatMap { it.getAsJsonArray("actions") }.any { it.asJsonObject.get("action").asInt == 30 } })
            assertTrue(StandIn.waitFor { store.decodeString(UserBehaviorReporter.KEY_DATA_PLATFORM) == "[]" })
        } finally {
            screens.reversed().forEach { it.destroy() }
            StandIn.stop(server)
        }
    }
}
