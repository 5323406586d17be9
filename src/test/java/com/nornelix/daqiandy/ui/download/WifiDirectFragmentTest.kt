package com.nornelix.daqiandy.ui.download

import android.Manifest
import android.net.wifi.p2p.WifiP2pManager
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.utils.WifiDirectHelper
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ServiceController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWifiP2pManager
import zip.ResourceHolder

/** The free-share page's receive: a film that a nearby phone sends over Wi-Fi Direct lands in this phone's downloads. */
@RunWith(DeviceRunner::class)
@Config(shadows = [WifiDirectFragmentTest.DiscoveringWifiP2pManager::class])
class WifiDirectFragmentTest {
    /** The Wi-Fi P2P radio, with the peer discovery that Robolectric's shadow leaves out: it starts and says so. */
    @Implements(WifiP2pManager::class)
    class DiscoveringWifiP2pManager : ShadowWifiP2pManager() {
        @Implementation
        protected fun discoverPeers(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) = listener?.onSuccess()
    }

    private val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<WifiDirectTransferService>? = null
    private val uid = 100000000031L

    /** Closes the page and the service that the test opened, and this phone's transfer connection, removes the received row, and signs out. */
    @After
    fun close() {
        StandIn.stop()
        service?.destroy()
        WifiDirectHelper.getInstance(app)!!.release()
        val dao = AppDatabase.getInstance(app).filmEntityDao()
        runBlocking { dao.queryEpisode(uid, "100202")?.let { dao.delete(it) } }
    }

    @Test
    fun aFilmSentFromANearbyPhoneIsReceivedIntoTheDownloads() {
        StandIn.signInAs(uid)
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES)
        val host = StandIn.open(FragmentActivity::class.java)
        val page = WifiDirectFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.binding.btnReceive.performClick()

        // The other phone: its downloaded episode, and the row that its transfer service sends ahead of the files.
        val source = File(app.cacheDir, "other-phone/film/echoes/2/").apply { mkdirs() }
        File(source, "echoes-2.m3u8").writeText("#EXTM3U\n#EXTINF:10.0,\nechoes-2_0.ts\n#EXT-X-ENDLIST\n")
        File(source, "echoes-2_0.ts").writeBytes(File("stubs/server/media/segment.ts").readBytes())
        val film = FilmEntity(userId = 7, movieId = "1002", type = 2, total = 17672L, downloadPosition = 100L, title = "Harbor of Echoes",
            publishTime = "1672617600000", totalNumber = 6, size = 17672L, duration = 2700, countries = null, tags = null,
            coverHorizontalImage = null, coverVerticalImage = null, resolution = 720, episodeId = "100202", number = 2,
            localFileName = "echoes-2.m3u8", localPath = source.path + "/", state = 0, abbreviate = null, isDefault = null,
            existIndividualVideo = null, languageName = null)
        val phone = WifiDirectHelper(app)
        assertTrue(StandIn.waitFor { phone.connectToServer(InetAddress.getLoopbackAddress()); phone.socket != null })
        val payload = Gson().toJson(WifiDirectFragment.WifiDirectTransferPayload(film, emptyList(), app.packageName))
        Thread { phone.startSend(payload, ResourceHolder(app, film.episodeId, source.path)) }.start()

        // This phone read the film's row and starts its transfer service, which takes the files.
        assertTrue(StandIn.waitFor { shadowOf(app).peekNextStartedService() != null })
        service = Robolectric.buildService(WifiDirectTransferService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val dao = AppDatabase.getInstance(app).filmEntityDao()
        assertTrue(StandIn.waitFor { runBlocking { dao.queryEpisode(uid, "100202") }?.state == 0 })
        val received = File(runBlocking { dao.queryEpisode(uid, "100202") }!!.localPath)
        assertEquals(app.getExternalFilesDir("")!!.absolutePath + "/film/echoes/2", received.path)
        assertEquals(17672L, File(received, "echoes-2_0.ts").length())
        assertEquals(File(source, "echoes-2.m3u8").readText(), File(received, "echoes-2.m3u8").readText())
        phone.release()
    }
}
