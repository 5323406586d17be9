/*
 * Unstarted: nothing in the app constructs or calls SportCommentObserver, and it reads EventTypeOneJob and EventTypeTwoJob, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog
import app.analytics.SourceTypeEvent
import app.analytics.TypeEvent
import kotlinx.coroutines.launch
import app.login.LoginViewModel

/**
 * Reacts to one of two event streams, picked by kind: 0 for TypeEvent values, anything else for
 * SourceTypeEvent values. A value of the other type throws ClassCastException.
 */
class SportCommentObserver(
    val fragment: SportCommentFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as TypeEvent
                when (event.type) {
                    1 -> {
                        // Event types 1 and 2 each start their job in the fragment's
                        // lifecycleScope, so the job is cancelled with the fragment. Other types
                        // do nothing.
                        fragment.lifecycleScope.launch(block = EventTypeOneJob(fragment, null))
                    }

                    2 -> {
                        fragment.lifecycleScope.launch(block = EventTypeTwoJob(fragment, null))
                    }
                }
                return
            }
            else -> {
                val event = value as SourceTypeEvent
                // Without a login the user gets the login dialog instead, so the send dialog opens
                // only for logged-in users.
                if (!fragment.viewModel.isLogin()) {
                    val activity = fragment.requireActivity()
                    LoginViewModel.showLoginDialog(activity, null)
                } else {
                    val fragment2 = CommentSendDialog()
                    fragment2.arguments = Bundle().apply {
                        // The arguments fix param1 to 1 and leave param2 null. The tag names this
                        // dialog in the child fragment manager.
                        putInt("param1", 1)
                        putString("param2", null)
                    }
                    fragment2.show(fragment.childFragmentManager, "SportCommentSendFragment")
                    fragment2.listener = AdDownloader(fragment, 26)
                }
                return
            }
        }
    }
}
