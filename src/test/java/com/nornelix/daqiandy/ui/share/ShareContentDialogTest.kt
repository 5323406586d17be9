package com.nornelix.daqiandy.ui.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.ui.mine.MineViewModel
import com.nornelix.daqiandy.ui.web.InviteUserJsBridge
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class ShareContentDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    @Test
    fun aFilmsShareTextLinksToTheFilmFromTheServersShareConfigAndCopies() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "share@example.com")
            // The share config group, as ShareUtils loads it when a share finds none yet.
            runBlocking { ShareConfigLoader()() }
            val host = StandIn.open(FragmentActivity::class.java) { it.setTheme(R.style.AppTheme) }
            // What the film detail's share button does.
            val dialog = ShareContentDialog()
            dialog.showShareDialog(host.supportFragmentManager, null, "Harbor of Echoes", "A port town", 1002L)
            assertTrue(StandIn.waitFor { dialog.isResumed && dialog.binding.content.text.isNotEmpty() })
            val text = dialog.binding.content.text.toString()
            assertTrue(text, text.contains("“Harbor of Echoes”"))
            assertTrue(text, text.endsWith("\n" + server.url + "share/en-US/film/1002?from=android&udfrom=detail"))
            dialog.binding.copyLinkButton.performClick()
            val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
            assertEquals(text, clip.getItemAt(0).text.toString())
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theMineInviteEntryOpensTheServersInvitePageWhoseCopyButtonCopiesTheInvitation() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "invite@example.com")
            val mine = MineViewModel()
            mine.loadConfig()
            assertTrue(StandIn.waitFor { NetConfigCache.getInviteEarnMoneyConfigCache(null) != null })
            // The mine tab's invite-and-earn entry.
            mine.openInvitePage(StandIn.open(FragmentActivity::class.java))
            val activity = StandIn.open(InviteUserWebViewActivity::class.java, StandIn.nextScreen()!!)
            val web = shadowOf(activity.binding.wvWebView)
            assertTrue(StandIn.waitFor { web.lastLoadedUrl?.startsWith(server.url + "h5/invite") == true })
            // The page's copy button puts its invitation on the clipboard.
            val invitation = "Join me: ${server.url}h5/invite/share_link"
            (web.getJavascriptInterface("androidClilent") as InviteUserJsBridge).shareCopy(invitation)
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertTrue(StandIn.waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == invitation })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aLinkNamingAnotherSitesPageShowsTheInviteScreensErrorAndLoadsNothing() {
        val server = StandIn.start()
        try {
            val link = Intent(app, InviteUserWebViewActivity::class.java).setData(Uri.parse("vidiwave://invite?url=https://example.com/invite"))
            val activity = StandIn.open(InviteUserWebViewActivity::class.java, link)
            assertNull(shadowOf(activity.binding.wvWebView).lastLoadedUrl)
            assertEquals(View.VISIBLE, activity.binding.layoutErrorView.root.visibility)
        } finally {
            StandIn.stop(server)
        }
    }
}
