/*
 * Wraps a target, an argument and an integer kind as a no-argument function, so one class can
 * serve as several different deferred callbacks. Each branch casts target and argument to the
 * types its kind expects, and a mismatch throws ClassCastException only when the function is
 * invoked. Every branch returns Unit except kind 3, which returns whatever inflateTeamBinding
 * returns.
 */
package com.nornelix.daqiandy.ui.homepage

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import com.nornelix.daqiandy.ui.localplay.PlayFilmCoroutine
import com.nornelix.daqiandy.ui.web.VideoExpressActivity
import com.nornelix.daqiandy.widgets.LineupViewGroup
import com.nornelix.daqiandy.widgets.player.NormalPlayer
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.AppHelpers

// Runs one of several small deferred tasks, chosen by kind, on the given target and argument.
internal class HomepageTaskRunner(
    private val target: Any?,
    private val argument: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val homeViewModel = target as HomeViewModel
            val callbackContinuation = argument as () -> Unit

            // The coroutine runs on the main dispatcher in the view model's scope, so clearing the
            // view model cancels it, and invoke returns before the callback has run.
            homeViewModel.viewModelScope.launch(
                Dispatchers.Main,
                block = { callbackContinuation.invokeCallbackContinuation() },
            )
            Unit
        }

        1 -> {
            val activity = target as LocalContentPlayActivity
            val film = argument as FilmEntity
            // launchWhenResumed holds the block back while the activity's lifecycle is below the
            // resumed state.
            activity.lifecycleScope
                .launchWhenResumed(PlayFilmCoroutine(activity, film)())
            Unit
        }

        2 -> {
            val hasShowed = target as kotlin.jvm.internal.Ref.BooleanRef
            val activity = argument as VideoExpressActivity
            // The flag is set before the toast, so any code holding the same BooleanRef sees the
            // failure as already reported.
            hasShowed.element = true
            AppHelpers.showToast(R.string.share_faile, activity)
            Unit
        }

        3 -> LineupViewGroup.inflateTeamBinding(target as Context, argument as LineupViewGroup)

        4 -> {
            val callback = argument as (() -> Any?)?
            val player = target as NormalPlayer
            player.binding.llPlayerToast.visibility = View.VISIBLE
            // The callback runs only after the toast is visible again, and a null callback is skipped.
            callback?.invoke()
            Unit
        }

        // Kinds 5 and above are the libraries' own (HomepageTaskRunnerLibraryInternals).
        else -> Unit
    }
}
