package app.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.FilmCommentBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.junit.After
import com.nornelix.daqiandy.StandIn
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(DeviceRunner::class)
class MultiTypeAdapterTest {
    @After
    fun close() = StandIn.stop()

    private fun comment(id: Long, replyCount: Int, replies: List<FilmCommentBean>?) = FilmCommentBean(
        null, "comment $id", 0L, id, null, 0, 9L, "user $id", replyCount, 0, null, id, null, null, null, 0, replies
    )

    @Test
    fun aCommentsReplyAndItsMoreRepliesFooterOpenTheCommentAsItsBodyDoes() {
        val activity = StandIn.open(FragmentActivity::class.java)
        activity.setTheme(R.style.AppTheme)
        // One reply shown of three: the footer offers the other two.
        val adapter = MultiTypeAdapter(
            R.layout.item_detail_comment_new, mutableListOf(comment(7, 3, listOf(comment(8, 0, null)))), 0
        )
        val opened = mutableListOf<Pair<Int, Int>>()
        adapter.addChildClickViewIds(R.id.ll_out_comment)
        adapter.setOnItemChildClickListener { _, view, position -> opened.add(view.id to position) }
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 1920))
        // The replies' list lays out in the frame after the row's.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val replies = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_reply)
        // The reply fills the replies' list: the footer shows once the list is scrolled to it.
        replies.scrollToPosition(1)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (replies.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_more).parent as View).performClick()
        replies.scrollToPosition(0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        replies.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(R.id.ll_out_comment to 0, R.id.ll_out_comment to 0), opened)
    }
}
