package com.nornelix.daqiandy.widgets

import androidx.fragment.app.FragmentActivity
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.daqiandy.config.ServerConfig
import com.nornelix.daqiandy.config.ServerEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.junit.After
import com.nornelix.daqiandy.StandIn
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(DeviceRunner::class)
class ServerSwitchDialogFragmentTest {
    @After
    fun close() = StandIn.stop()

    private fun server(name: String) = ServerUrlBean(name, name, 1, "http", name, name, 3, name)

    @Test
    fun okKeepsTheChosenServerForTheApp() {
        // The application's start does this before any screen opens.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        ServerConfig.environment = ServerEnvironment.PRO
        ServerConfig.proList.clear()
        ServerConfig.proList.addAll(listOf(server("first.example"), server("second.example")))
        val activity = StandIn.open(FragmentActivity::class.java)
        val dialog = ServerSwitchDialogFragment()
        dialog.show(activity.supportFragmentManager, "BuildConfigDialogFragment")
        ShadowLooper.idleMainLooper()

        dialog.binding.spinnerServer.setSelection(1)
        dialog.binding.ok.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("second.example", ServerConfig.getCurrentServer().apiDomain)
        assertFalse(dialog.isAdded)
    }
}
