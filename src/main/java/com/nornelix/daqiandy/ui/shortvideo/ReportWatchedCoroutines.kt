package com.nornelix.daqiandy.ui.shortvideo

import android.content.Context
import apierror.ApiException
import kotlin.coroutines.Continuation

/**
 * The watched report that the list player's progress tick starts once 90% of a video has played:
 * the logged-in user's finished report (ExposeVideoCoroutine), which marks it sent on success.
 */
class ReportWatchedCoroutine(
    private val vid: Long,
    private val viewModel: ShortVideoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = ExposeVideoCoroutine(vid, viewModel).invoke()
}

/** The guest's watched report, keyed by this device (ExposeDeviceContinuation). */
class GuestReportWatchedCoroutine(
    private val context: Context,
    private val vid: Long,
    private val viewModel: ShortVideoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = ExposeDeviceContinuation(context, vid, viewModel).invoke()
}

/** A failed watched report is dropped: the flag stays unset, so a later tick reports again. */
class ReportWatchedErrorCoroutine(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
    }
}

/** The watched report needs nothing done when it ends. */
class ReportWatchedCompleteCoroutine(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}

/** The guest's report ends the same way as the user's. */
typealias GuestReportWatchedErrorCoroutine = ReportWatchedErrorCoroutine

/** The guest's report ends the same way as the user's. */
typealias GuestReportWatchedCompleteCoroutine = ReportWatchedCompleteCoroutine
