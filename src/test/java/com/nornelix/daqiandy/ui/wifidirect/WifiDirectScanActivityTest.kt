package com.nornelix.daqiandy.ui.wifidirect

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.store.UserSession
import com.google.gson.Gson
import com.hugewaves.vidiwave.R
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.utils.SocketEventListener
import com.nornelix.daqiandy.utils.WifiDirectHelper
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWifiP2pManager
import ui.compat.DirectoryReceiveCallback

/** The free-share page's send: a downloaded film goes to the nearby phone that the scan screen finds and joins over Wi-Fi Direct. */
@RunWith(DeviceRunner::class)
@Config(shadows = [WifiDirectScanActivityTest.GroupFormingWifiP2pManager::class])
class WifiDirectScanActivityTest {
    /**
     * The Wi-Fi P2P radio, with what Robolectric's shadow leaves out: a discovery finds the other phone, and a connect forms
     * a group that the other phone owns, reached at this machine's loopback address.
     */
    @Implements(WifiP2pManager::class)
    class GroupFormingWifiP2pManager : ShadowWifiP2pManager() {
        @Implementation
        protected fun cancelConnect(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) = listener?.onSuccess()

        @Implementation
        protected fun stopPeerDiscovery(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) = listener?.onSuccess()

        @Implementation
        protected fun discoverPeers(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) {
            listener?.onSuccess()
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION))
        }

        @Implementation
        protected fun requestPeers(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.PeerListListener?) =
            listener?.onPeersAvailable(WifiP2pDeviceList().apply {
                update(WifiP2pDevice().apply { deviceName = "Other phone"; deviceAddress = "02:00:00:00:00:02"; status = WifiP2pDevice.AVAILABLE })
            })

        @Implementation
        override fun connect(channel: WifiP2pManager.Channel?, config: WifiP2pConfig?, listener: WifiP2pManager.ActionListener?) {
            setConnectionInfo(channel, WifiP2pInfo().apply { groupFormed = true; isGroupOwner = false; groupOwnerAddress = InetAddress.getLoopbackAddress() })
            super.connect(channel, config, listener)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<*>>()
    private var service: ServiceController<WifiDirectTransferService>? = null
    /** The other phone's end of the transfer connection. */
    private val otherPhone = WifiDirectHelper(app)
    private val uid = 100000000032L

    /** Closes the screens, the service and both ends of the connection, and takes back the film row and the user. */
    @After
    fun close() {
        opened.reversed().forEach { it.destroy() }
        service?.destroy()
        otherPhone.release()
        WifiDirectHelper.instance?.release()
        val dao = AppDatabase.getInstance(app).filmEntityDao()
        runBlocking { dao.queryEpisode(uid, "100301")?.let { dao.delete(it) } }
        UserSession.clearUserData()
    }

    @Test
    fun aDownloadedFilmSentToTheFoundPhoneArrivesThere() {
        MMKV.initialize(app)
        UserSession.saveUser(User(isAdmin = false, level = 0, nickname = "n", signature = "", status = 0, token = "token-0123456789abcdef",
            uid = uid, userImg = null, contentLang = null, fansCount = null, followedCount = null, mobile = null, isRegister = null,
            userInfoIsInitialized = null, email = null, age = null, vipInfos = null, userPrivacyLockStatus = null, rating = null,
            expireDays = null, registerTime = null, hasOpenedVip = null))
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WIFI_DIRECT, true)
        // This phone's downloaded episode.
        val source = File(app.getExternalFilesDir("")!!.path + "/film/tides/1/").apply { mkdirs() }
        File(source, "tides-1.m3u8").writeText("#EXTM3U\n#EXTINF:10.0,\ntides-1_0.ts\n#EXT-X-ENDLIST\n")
        File(source, "tides-1_0.ts").writeBytes(File("stubs/server/media/segment.ts").readBytes())
        runBlocking {
            AppDatabase.getInstance(app).filmEntityDao().insert(FilmEntity(userId = uid, movieId = "1003", type = 1, total = 17672L,
                downloadPosition = 100L, title = "Tides", publishTime = "1672617600000", totalNumber = 1, size = 17672L, duration = 2700,
                countries = null, tags = null, coverHorizontalImage = null, coverVerticalImage = null, resolution = 1, episodeId = "100301",
                number = 1, localFileName = "tides-1.m3u8", localPath = source.path + "/", state = 0, abbreviate = null, isDefault = null,
                existIndividualVideo = null, languageName = null))
        }
        // The other phone waits for a connection and takes what comes.
        val received = File(app.cacheDir, "other-phone/")
        var header: String? = null
        var done = false
        otherPhone.connect(object : SocketEventListener {
            override fun onListening() = Unit
            override fun onConnected() {
                Thread { otherPhone.receiveJson { header = it }; otherPhone.startReceive(received.path, DirectoryReceiveCallback()); done = true }.start()
            }
            override fun onFailure(msg: String?) = Unit
        })
        assertTrue(StandIn.waitFor { otherPhone.serverSocket != null })

        // The free-share page: pick the film, then send.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { opened.add(it) }.setup().get()
        val page = WifiDirectFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertTrue(StandIn.waitFor { page.adapter.data.isNotEmpty() })
        page.binding.recycler.laidOutAsAPhone().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.binding.btnSend.performClick()

        // The scan screen finds the other phone; its send button connects.
        val next = StandIn.nextScreen()!!
        assertEquals(WifiDirectScanActivity::class.java.name, next.component!!.className)
        val scan = Robolectric.buildActivity(WifiDirectScanActivity::class.java, next).also { opened.add(it) }.setup().get()
        assertTrue(StandIn.waitFor { scan.peerAdapter.data.isNotEmpty() })
        scan.binding.recycler.laidOutAsAPhone().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_send).performClick()

        // Once the group forms and the socket connects, the page starts the transfer service with the picked film.
        assertTrue(StandIn.waitFor { shadowOf(app).peekNextStartedService() != null })
        service = Robolectric.buildService(WifiDirectTransferService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertTrue(StandIn.waitFor { done && header != null })
        assertEquals("100301", Gson().fromJson(header, WifiDirectFragment.WifiDirectTransferPayload::class.java).filmEntity!!.episodeId)
        assertArrayEquals(File(source, "tides-1_0.ts").readBytes(), File(received, "tides-1_0.ts").readBytes())
        assertEquals(File(source, "tides-1.m3u8").readText(), File(received, "tides-1.m3u8").readText())
        assertTrue(StandIn.waitFor { scan.isFinishing })
    }
}
