package com.nornelix.daqiandy.ui.usermessage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.FileProvider
import app.store.UserSession
import app.ui.select.BottomSelectListFragment
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserAvatarTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private val picture = File(app.filesDir, "gallery_photo.png")

    @After
    fun close() {
        picture.delete()
        StandIn.stop(server)
    }

    @Test
    fun aPictureChosenFromTheGalleryBecomesTheSavedAvatar() {
        server = StandIn.start()
        val user = StandIn.signIn(server)
        val profile = StandIn.open(UserMessageActivity::class.java, Intent(app, UserMessageActivity::class.java))

        profile.binding.imgHead.performClick()
        var sheet: BottomSelectListFragment? = null
        assertTrue(StandIn.waitFor { sheet = profile.supportFragmentManager.findFragmentByTag("BottomSelectListFragment") as BottomSelectListFragment?; sheet?.view != null })
        sheet!!.binding.list.shownRow(1).performClick()

        val pick = shadowOf(profile).nextStartedActivityForResult
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", picture)
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))

        val chosen = File(profile.viewModel.filePath.value!!)
        assertTrue(chosen.readBytes().contentEquals(picture.readBytes()))
        assertTrue(profile.binding.tvSave.isSelected)

        profile.binding.tvSave.performClick()
        fun serverImage() = server.records("users").first { it.get("uid").asLong == user.uid }.get("userImg")?.takeIf { !it.isJsonNull }?.asString
        assertTrue(StandIn.waitFor { serverImage() != null })
        assertEquals("${server.url}img/avatar${user.uid}.png", serverImage())
        assertEquals(chosen.absolutePath, UserSession.getCurrentUser()!!.userImg)
    }
}
