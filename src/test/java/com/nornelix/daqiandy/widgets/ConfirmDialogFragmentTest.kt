package com.nornelix.daqiandy.widgets

import androidx.fragment.app.FragmentActivity
import com.hugewaves.vidiwave.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.junit.After
import com.nornelix.daqiandy.StandIn
import org.robolectric.shadows.ShadowLooper

@RunWith(DeviceRunner::class)
class ConfirmDialogFragmentTest {
    @After
    fun close() = StandIn.stop()

    private fun show(activity: FragmentActivity, calls: MutableList<String>): ConfirmDialogFragment {
        val dialog = ConfirmDialogFragment()
        dialog.dismissCallback = Dismissable { calls.add("dismissed") }
        dialog.showDialog(
            activity.supportFragmentManager, "Leave without saving?",
            { calls.add("cancel") }, { calls.add("confirm") }, "Keep", "Quit"
        )
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun eachButtonRunsItsOwnListenerAndClosesTheDialog() {
        val activity = StandIn.open(FragmentActivity::class.java)
        activity.setTheme(R.style.AppTheme)
        val calls = mutableListOf<String>()

        val first = show(activity, calls)
        assertEquals("Leave without saving?", first.binding.tvContent.text.toString())
        assertEquals("Quit", first.binding.tvConfirm.text.toString())
        first.binding.tvConfirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("confirm", "dismissed"), calls)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment"))

        calls.clear()
        val second = show(activity, calls)
        second.binding.tvCancel.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("cancel", "dismissed"), calls)
        assertFalse(second.isAdded)
    }
}
