/*
 * Shows a bottom sheet of comment actions whose visible set depends on ownership. When the
 * signed-in user's uid equals the userId from "param1", only delete shows; otherwise reply and
 * report show. Each action forwards to viewModel and then dismisses; with viewModel null, a tap
 * only dismisses.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.os.Bundle
import android.view.View
import app.analytics.EventTracker
import com.nornelix.base.view.BaseBootSheetDialogFragment
import app.binding.FragmentBottomCommentSelectBinding
import app.view.hooks.setSafeClick
import app.store.UserSession

class PlayActionSheetFragment : BaseBootSheetDialogFragment<FragmentBottomCommentSelectBinding>() {

    var viewModel: CommentItemArgs? = null
    private var userId: Long? = null

    override fun initListener() {
        binding.deleteLayout.setSafeClick {
            viewModel?.deleteComment()
            dismissAllowingStateLoss()
        }

        binding.replyLayout.setSafeClick {
            viewModel?.replyComment()
            dismissAllowingStateLoss()
        }

        binding.reportLayout.setSafeClick {
            viewModel?.report()
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        val user = UserSession.getCurrentUser()
        val id = user?.uid
        // With no signed-in user and no arguments, both sides are null, so the delete option
        // shows.
        if (id == userId) {
            binding.deleteLayout.visibility = View.VISIBLE
            binding.replyLayout.visibility = View.GONE
            binding.reportLayout.visibility = View.GONE
        } else {
            binding.deleteLayout.visibility = View.GONE
            binding.replyLayout.visibility = View.VISIBLE
            binding.reportLayout.visibility = View.VISIBLE
        }
        // Event code 2 is reported every time the view is set up.
        EventTracker.trackDetailCommentsPopupClick(2)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getLong("param1")
        }
    }

}
