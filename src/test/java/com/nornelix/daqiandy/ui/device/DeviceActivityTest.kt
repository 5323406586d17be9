package com.nornelix.daqiandy.ui.device

import android.view.View
import app.store.UserSession
import app.support2.DeviceInfo
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.tencent.mmkv.MMKV
import launcher.ActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class DeviceActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server
    /** Where the app keeps this device's id (DeviceInfo). */
    private val ids = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")
    private lateinit var thisDevice: String
    private var permissions: String? = null

    @Before
    fun start() {
        thisDevice = DeviceInfo.getDeviceId(RuntimeEnvironment.getApplication())
        permissions = VipConfig.mmkv.decodeString(VipConfig.permissionListKey)
    }

    @After
    fun stop() {
        ids.encode("device_id_key", thisDevice)
        if (permissions == null) VipConfig.mmkv.removeValueForKey(VipConfig.permissionListKey)
        else VipConfig.mmkv.encode(VipConfig.permissionListKey, permissions)
    }

    private lateinit var tab: MineTab

    private fun openDevices(): DeviceActivity {
        tab = MineTab()
        val settings = tab.settings()
        tab.click(settings.binding.sitDevice)
        return StandIn.open(DeviceActivity::class.java, StandIn.nextScreen()!!)
    }

    @Test
    fun settingsListTheAccountsDevicesAndRemovingAnotherSignsItOutOnTheServer() {
        // The account signed in on another phone first, then on this one.
        ids.encode("device_id_key", "second-phone")
        StandIn.signIn(server, "reader@example.com")
        ids.encode("device_id_key", thisDevice)
        StandIn.signIn(server, "reader@example.com")

        val devices = openDevices()
        assertTrue(StandIn.waitFor { devices.deviceAdapter.itemCount == 2 })

        // This phone's row says it is this one; the other's delete asks to sign that one out.
        val list = devices.binding.rlvDevice
        val self = devices.viewModel.deviceList.indexOfFirst { it.isSelf == 1 }
        val other = 1 - self
        assertTrue(StandIn.waitFor { list.findViewHolderForAdapterPosition(1) != null })
        assertTrue(list.findViewHolderForAdapterPosition(self)!!.itemView.findViewById<View>(R.id.tv_type).isShown)
        assertFalse(list.findViewHolderForAdapterPosition(other)!!.itemView.findViewById<View>(R.id.tv_type).isShown)
        tab.click(list.findViewHolderForAdapterPosition(other)!!.itemView.findViewById(R.id.ll_delete))
        val confirm = tab.shownIn<ConfirmDialogFragment>(devices, "ConfirmDialogFragment")
        assertEquals(devices.getString(R.string.device_tip1), confirm.binding.tvContent.text.toString())
        confirm.binding.tvConfirm.performClick()

        assertTrue(StandIn.waitFor { server.records("sessions").none { it.get("device").asString == "second-phone" } })
        assertTrue(StandIn.waitFor { devices.deviceAdapter.itemCount == 1 })
        assertEquals(1, devices.viewModel.deviceList.single().isSelf)
        // This phone stays signed in.
        assertNotNull(UserSession.getCurrentUser())
        assertTrue(server.records("sessions").any { it.get("device").asString == thisDevice })
    }

    @Test
    fun removingThisPhoneItselfSignsItOutAndClosesTheList() {
        StandIn.signIn(server, "reader@example.com")
        val devices = openDevices()
        assertTrue(StandIn.waitFor { devices.deviceAdapter.itemCount == 1 })
        val list = devices.binding.rlvDevice
        assertTrue(StandIn.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        tab.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_delete))
        val confirm = tab.shownIn<ConfirmDialogFragment>(devices, "ConfirmDialogFragment")
        assertEquals(devices.getString(R.string.device_tip), confirm.binding.tvContent.text.toString())
        confirm.binding.tvConfirm.performClick()

        assertTrue(StandIn.waitFor { devices.isFinishing })
        assertNull(UserSession.getCurrentUser())
        assertTrue(server.records("sessions").isEmpty())
    }

    @Test
    fun removingADeviceToSignInPastTheLimitKeepsTheRenewedToken() {
        ids.encode("device_id_key", "second-phone")
        StandIn.signIn(server, "reader@example.com")
        ids.encode("device_id_key", thisDevice)
        StandIn.signIn(server, "reader@example.com")
        // A sign-in past the device limit opens the list of the other devices, as the login screens do.
        tab = MineTab()
        ActivityLauncher.startDeviceActivity(tab.main, 1, true, 1, 0)
        val devices = StandIn.open(DeviceActivity::class.java, StandIn.next(DeviceActivity::class.java))
        assertTrue(StandIn.waitFor { devices.deviceAdapter.itemCount == 1 })
        val list = devices.binding.rlvDevice
        assertTrue(StandIn.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        tab.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_delete))
        tab.shownIn<ConfirmDialogFragment>(devices, "ConfirmDialogFragment").binding.tvConfirm.performClick()

        assertTrue(StandIn.waitFor { devices.isFinishing })
        // This phone goes on with the token the server renewed.
        assertEquals(server.records("sessions").single().get("token").asString, UserSession.getCurrentUser()!!.token)
    }
}
