package app.common

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.DeviceRunner
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The request signature and the list click guard that the screens rest on. */
@RunWith(DeviceRunner::class)
class CoreUtilsTest {

    @Test
    fun theSignatureIsTheLowercaseMd5OfTheSortedNonEmptyParametersAndTheKey() {
        val params = hashMapOf("email" to "a@b.test", "clientType" to "1", "countryCode" to "", "channel" to "google")
        val plain = "channel=google&clientType=1&email=a@b.test&secret"
        val md5 = MessageDigest.getInstance("MD5").digest(plain.toByteArray())
        assertEquals(String.format("%032x", BigInteger(1, md5)), CoreUtils.signParams("secret", params))
    }

    @Test
    fun aRowTakesOneTapPerHalfSecondWhileAnotherRowAnswersAtOnce() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a", "b")) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val taps = mutableListOf<Int>()
        CoreUtils.setThrottledLongClick(adapter) { _, _, position -> taps += position }
        adapter.notifyDataSetChanged()
        ShadowLooper.idleMainLooper()
        fun tap(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        tap(0)
        tap(0)
        tap(1)
        // The guard reads the wall clock, which the looper's time does not move.
        Thread.sleep(500)
        tap(1)
        assertEquals(listOf(0, 1, 1), taps)
        controller.destroy()
    }
}
