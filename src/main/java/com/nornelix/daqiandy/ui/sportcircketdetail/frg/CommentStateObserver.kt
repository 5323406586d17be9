/*
 * A single observer class serves two streams, chosen by kind. For kind 0 the value must be a
 * TypeEvent. Type 1 or 2 launches a height adjustment in the fragment's lifecycleScope, and other
 * types are ignored. For any other kind the value must be a LayoutTypeEvent. A logged-in user then
 * gets the comment send dialog, and anyone else gets the login dialog. Values of the wrong type
 * throw ClassCastException.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import app.analytics.LayoutTypeEvent
import app.analytics.TypeEvent
import app.login.LoginViewModel
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog
import kotlinx.coroutines.launch

class CommentStateObserver(private val owner: SportCricketCommentFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                when ((value as TypeEvent).type) {
                    1 -> {
                        owner.lifecycleScope.launch {
                            CommentPanelHeightAdjuster(owner).adjust()
                        }
                    }
                    2 -> {
                        owner.lifecycleScope.launch {
                            ViewHeightAdjustCoroutine(owner)()
                        }
                    }
                }
            }
            else-> {
                val cEvent = value as LayoutTypeEvent
                if (owner.viewModel.isLogin()) {
                    val sportsCommentFragment = CommentSendDialog()
                    sportsCommentFragment.arguments = Bundle().apply {
                        putInt("param1", 1)
                        putString("param2", null)
                    }
                    // The dialog reports back through the fragment's own commentListener.
                    sportsCommentFragment.listener = owner.commentListener
                    // Using childFragmentManager ties the dialog to this fragment rather than to
                    // the activity.
                    sportsCommentFragment.show(owner.childFragmentManager, "SportCommentSendFragment")
                } else {
                    LoginViewModel.showLoginDialog(owner.requireActivity(), null)
                }
            }
        }
    }
}
