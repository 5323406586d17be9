package app.dispatch2

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.impl.n_2
import androidx.media3.exoplayer.PlayerMessageDelivery
import androidx.media3.exoplayer.ValueStateChange
import app.events.a0_2
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.google.android.material.sidesheet.SideSheetBehavior
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.widgets.player.MediaInterfaceBase
import com.hugewaves.vidiwave.R
import com.inmobi.media.A2
import com.inmobi.media.ub_2
import com.brilano.sdk.core.common.um.mn_2
import com.tiktok.appevents.TTAppEventLogger
import e6.t_2
import imageloader.img
import logging.LogUtil
import stats.PlayStats
import java.util.LinkedHashSet
import app.camera3.l1_2

/**
 * The kinds of [DispatchRunnable] that serve outside libraries (media3's player and audio focus,
 * video and ad SDKs, side sheets, camera sessions), moved out of DispatchRunnable, which keeps the
 * app's own kinds. This file stays out of the build.
 */
class DispatchRunnableLibraryInternals(
    @JvmField val target: Any,
    @JvmField val argument: Int,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as FilmDetailContinuation).run {
                listener.onAudioFocusChange(argument)
            }
            2 -> {
                val player = target as PlayerMessageDelivery
                val listeners = player.w
                (player.a[argument].e as androidx.media3.exoplayer.e_2).b
                listeners.q(listeners.p(), 1033, t_2(20))
            }

            3 -> JZMediaSystem.c(target as JZMediaSystem, argument)


            8 -> mn_2.a(target as mn_2, argument)

            9 -> TTAppEventLogger.a(target as TTAppEventLogger, argument)
            10 -> {
                val behavior = target as SideSheetBehavior<View>
                val view = behavior.p.get()
                // If the view is absent, nothing happens.
                if (view != null) {
                    behavior.A(view, argument, false)
                }
            }
            11 -> {
                val component = target as j3.l
                val player = component.b
                c3.e0_2.a
                val stateHandler = player.a.E
                val update = ValueStateChange(argument, 2)
                c3.b_2.j(Looper.myLooper() == (stateHandler.c as a0_2).a.looper)
                stateHandler.a++
                stateHandler.d(a0.c_2(stateHandler, update, 20))
                stateHandler.e as Int?
                stateHandler.g(argument)
            }
            12 -> A2.a(target as A2, argument)
            13 -> ub_2.a(target as ub_2, argument)
            14 -> (target as n_2).a(argument)
            else -> {
                // Only argument 5 does any work: each session that passes l() and has a non-null q
                // has its deferrable surfaces closed while holding its p lock. Any other value
                // leaves the sessions untouched.
                for (session in target as LinkedHashSet<l1_2>) {
                    if (argument == 5) {
                        synchronized(session.p) {
                            if (session.l() && session.q != null) {
                                session.k("Close DeferrableSurfaces for CameraDevice error.")
                                for (surface in session.q) {
                                    surface.a()
                                }
                            }
                        }
                    } else {
                        session.javaClass
                    }
                }
            }
        }
    }

    /**
     * Fixes kind to 2 for a PlayerMessageDelivery target. The Boolean is never read and only gives this constructor
     * its own signature.
     */
    constructor(player: PlayerMessageDelivery, argument: Int, unused: Boolean) : this(player, argument, 2)
}
