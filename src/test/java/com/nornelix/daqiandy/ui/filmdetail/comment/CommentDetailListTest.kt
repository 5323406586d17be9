package com.nornelix.daqiandy.ui.filmdetail.comment

import android.content.Intent
import android.os.Looper
import com.nornelix.daqiandy.DeviceRunner
import org.junit.After
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.FilmReplyTemp
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class CommentDetailListTest {
    @After
    fun close() = StandIn.stop()

    private fun comment(id: Long, text: String) =
        FilmCommentBean(null, text, 0L, id, null, 0, 1001L, "Clipmaker", 0, 0, null, 1L, null, null, null, null, null)

    private fun row(type: Int, id: Long, text: String) = MultiItemFilmCommentItem(type, comment(id, text), null)

    @Test
    fun pagesAppendRepliesGoUnderTheirRowAndASentReplyReloads() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity::class.java)
            .putExtra("comment_date", comment(7L, "What an ending"))
        val activity = StandIn.open(CommentDetailActivity::class.java, intent)
        val viewModel = activity.viewModel
        fun shown() = activity.detailReplyAdapter.data.map { (it as MultiItemFilmCommentItem).parentData?.content }
        fun settle() = shadowOf(Looper.getMainLooper()).idle()

        viewModel.commentsLiveData.value = listOf(row(1, 8L, "First"))
        viewModel.pageState.value = listOf(row(1, 9L, "Second page"))
        settle()
        assertEquals(listOf("First", "Second page"), shown())

        val reply = MultiItemFilmCommentItem(2, comment(8L, "First"), comment(10L, "A reply"))
        viewModel.replyLiveData.value = FilmReplyTemp(0, reply)
        settle()
        assertEquals(reply, activity.detailReplyAdapter.data[1])

        viewModel.sendResultLiveData.value = true
        settle()
        assertEquals(listOf("First"), shown())
    }

    @Test
    fun aCommentByAUserWithNeitherNameNorPictureOpens() {
        val nameless = FilmCommentBean(null, "What an ending", 0L, 7L, null, 0, 1001L, "", 0, 0, null, 1L, null, null, null, null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity::class.java)
            .putExtra("comment_date", nameless)
        val activity = StandIn.open(CommentDetailActivity::class.java, intent)
        assertEquals("", activity.binding.defaultAvatarText.text.toString())
    }
}
