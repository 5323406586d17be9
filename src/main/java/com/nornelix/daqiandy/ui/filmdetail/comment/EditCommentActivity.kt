/*
 * A screen for writing a comment with a title and rich content, backed by CommentUploadViewModel.
 * The publish and close buttons are wired through safe-click hooks. The close button and the back
 * press share one check: the activity exits at once only when the title and content are empty, and
 * otherwise a keep/quit dialog is shown whose callback finishes the activity. The publish outcome
 * arrives on errorLiveData and is passed to EditCommentClickHandler.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import app.binding.EditCommentBinding
import app.view.hooks.installSafeClick as setSafeOnClickListener

class EditCommentActivity : BaseMvvmActivity<EditCommentBinding, CommentUploadViewModel>() {

    override val viewModel: CommentUploadViewModel by viewModels()

    override fun initData() {
        // errorLiveData carries the publish outcome. Any value that is not a Boolean becomes null,
        // and handleError then treats it as false.
        viewModel.errorLiveData.observe(this) { handleError(it as? Boolean) }
        viewModel.resultLiveData.observe(this) { handleResult(it) }
        setSafeOnClickListener({ onBackPressed() }, (binding as EditCommentBinding).ivCloseEdit)
        setSafeOnClickListener({ gotoCommentPub() }, (binding as EditCommentBinding).tvPublishBtn)
    }

    /**
     * Only leaves the editing UI when there is no unsaved content;
     * otherwise the user is asked to confirm.
     */
    override fun onBackPressed() {
        if (canExitWithoutSaving()) {
            super.onBackPressed()
        }
    }

    override fun isShowStatusBar(): Boolean {
        return true
    }

    override fun swipeBackEnable(): Boolean {
        return false
    }

    private fun handleError(value: Boolean?) {
        // The publish result: true shows success and closes the editor with the result set.
        EditCommentClickHandler(this, 2).invoke(value == true)
    }

    private fun handleResult(value: Any?) {
    }

    private fun gotoCommentPub() {
        EditCommentClickHandler(this, 1).invoke(Unit)
    }

    /**
     * Check if there are unsaved content in the editor.
     */
    fun canExitWithoutSaving(): Boolean {
        val commentContent = LinkedHashMap<String, MutableSet<String?>>()
        val commentTitle = (binding as EditCommentBinding).etEditTitle.text
        // Exit is allowed only when the title is blank, collectContent returns blank text, and the
        // map it fills stays empty.
        if (commentTitle.isNullOrBlank() && (binding as EditCommentBinding).dllEditContent.collectContent(commentContent).isNullOrBlank() && commentContent.isEmpty()) {
            return true
        }
        // The dialog's callback calls finish directly and skips this check. Returning false keeps
        // the screen open while the dialog shows.
        ConfirmDialogFragment().showDialog(
            supportFragmentManager,
            getString(R.string.comment_check_alert),
            null,
            { finish() },
            getString(R.string.comment_keep),
            getString(R.string.comment_quit)
        )
        return false
    }

    /**
     * Setup the system status bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are set before super.onCreate. Drawing the system bar background with
        // translucent status cleared is what lets statusBarColor take effect.
        val colorDk: Int = ColorCompat.getColor(this, R.color.status_bar_color)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = colorDk
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
