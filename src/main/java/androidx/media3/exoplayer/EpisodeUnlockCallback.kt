/*
 * Handles both outcomes of a FilmDetailCallback2 for VideoContentActivity. On failure, or on load
 * with the BooleanRef in d set, it moves to the next episode, restarts playback with b, reports
 * play data and closes any cast dialog, in that order. On load with the flag clear, it starts an
 * ad unlock instead. Owner, first and second are stored untyped, so they must be the activity, a
 * BooleanRef and an ObjectRef, or the casts throw.
 */
package androidx.media3.exoplayer

import android.net.Uri
import com.nornelix.daqiandy.ui.filmdetail.UnlockCheckAction
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailCallback2
import java.io.Serializable
import kotlin.jvm.internal.Ref
import dialog.DialogHelper

class EpisodeUnlockCallback : FilmDetailCallback2 {
    @JvmField
    val a: Int

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var b = 0

    constructor(owner: Any?, value: Int, first: Serializable?, second: Serializable?, kind: Int) {
        a = kind
        c = owner
        b = value
        d = first
        e = second
    }

    override fun onLoaded() {
        val activity = c as VideoContentActivity
        val loaded = d as Ref.BooleanRef
        if (loaded.element) {
            activity.viewModel.onNextEpisodeClick()
            activity.viewModel.restartPlayback(b)
            activity.viewModel.reportPlayData()
            val dialog = activity.castDialog
            if (dialog != null) {
                DialogHelper.close(dialog)
            }
            return
        }
        activity.viewModel.unlockWithAd(UnlockCheckAction(activity, e as kotlin.jvm.internal.Ref.ObjectRef<Any?>, loaded))
    }

    override fun onFailed() {
        val activity = c as VideoContentActivity
        activity.viewModel.onNextEpisodeClick()
        activity.viewModel.restartPlayback(b)
        activity.viewModel.reportPlayData()
        val dialog = activity.castDialog
        if (dialog != null) {
            DialogHelper.close(dialog)
        }
    }

}
