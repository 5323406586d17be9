package app.dispatch

import actions.ClickActionWrapper
import activityresult.ResultCallback
import app.adapter.ClickHandler
import app.adapter.EpisodeListAdapter
import ads.AdsManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.camera.core.impl.c0_2
import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.j0_2
import androidx.core.view.o2_2
import androidx.core.view.y_2
import androidx.credentials.playservices.c_2
import androidx.credentials.playservices.d_2
import androidx.credentials.playservices.e_2
import androidx.credentials.playservices.f_2
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.f0_2
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import asyncfutures.AsyncTransform
import asyncfutures.ImmediateFutures
import java.util.function.ToIntFunction
import java.util.function.ToLongFunction
import com.alibaba.fastjson2.writer.ObjectWriters
import com.google.android.gms.tasks.OnSuccessListener
import com.nornelix.daqiandy.bean.CountryBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsActivity
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsLandActivity
import com.nornelix.daqiandy.ui.charactertopic.share.LoadShareConfigCoroutine
import com.nornelix.daqiandy.ui.charactertopic.share.ShareConfigLoader
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.country.SelectCountryActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentPlayerListener
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.RetainRechargeFragment
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.widgets.PasteCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import concurrent.FutureAdapter
import app.binding.SelfOperateAdsBinding
import app.binding.SelfOperateAdsLandBinding
import dialogs.DialogUtils
import eventutil.ListenerEvent
import executors.ExecutorProvider
import futures.FutureCompleter
import futures.FutureResolver
import graphics.InsetValues
import insets.InsetsTracker
import kotlinx.coroutines.i0_2
import kotlinx.coroutines.m0_2
import listenable.ListenableTask
import logging.LogHelper
import player.PlaybackMetadata
import player.PlayerEventListener
import player.TimedMetadata
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickListener
import report.CountrySelectedEvent
import report.EventReporter
import text.CueList

/**
 * The kinds and interfaces of [DelegatingListener] that the app never constructs: camera
 * shutdown and image readers, deferred futures, credentials and media3 listener events, window
 * insets, JSON writers, search, paste and activity-result callbacks, and the item clicks of kinds
 * 4 and 21 to 24, moved out of DelegatingListener, which the app creates only as the item-click
 * listener of kinds 5, 25, 26 and 27. This file stays out of the build.
 */
class DelegatingListenerLibraryInternals(
    val target: Any,
    val kind: Int,
) : FutureResolver,
    SearchQueryListener,
    e1_2,
    y_2,
    ClickListener,
    AsyncTransform,
    OnSuccessListener<Any?>,
    ListenerEvent,
    ToIntFunction<Any?>,
    ResultCallback,
    PasteCallback {
    override fun onQuery(query: SearchQuery) {
        (target as ClickActionWrapper).perform(query)
    }

    override fun apply(v: Any?): ListenableTask =
        (target as ClickHandler).invoke(v) as ListenableTask

    @Suppress("UNCHECKED_CAST")
    override fun applyAsInt(value: Any?): Int = ObjectWriters.a(target as ToLongFunction<Any?>, value)

    /**
     * The returned string only labels the completer. Which future is completed, and when, depends
     * on kind.
     */
    override fun attachCompleter(completer: FutureCompleter): Any =
        when (kind) {
            0 -> {
                val c0 = target as CameraCore
                c0.coordinator.onShutdown()
                val repository = c0.cameraRepository
                // The check on b, creation of d and clearing of b all run under repository.a. This
                // keeps concurrent shutdowns from creating a second pending future or releasing
                // the same camera twice.
                val future: ListenableTask = synchronized(repository.a) {
                    // With nothing in b, a second shutdown reuses d if one is still pending, or
                    // otherwise gets ImmediateFutures.nullFuture.
                    if (repository.b.isEmpty()) {
                        repository.d ?: ImmediateFutures.nullFuture
                    } else {
                        var pending = repository.d
                        if (pending == null) {
                            // d is created once and shared by later calls. Kind 6 stores its
                            // completer on the same repository under the same lock.
                            pending = FutureAdapter.create(DelegatingListener(repository, 6))
                            repository.d = pending
                        }
                        // Cameras are copied into c before release starts, because b is cleared
                        // below while releases may still be running.
                        repository.c.addAll(repository.b.values)
                        @Suppress("UNCHECKED_CAST")
                        for (camera in repository.b.values as Collection<c0_2>) {
                            camera.release().addListener(
                                DelegatingRunnable(repository, camera, 10),
                                ExecutorProvider.directExecutor(),
                            )
                        }
                        repository.b.clear()
                        pending
                    }
                }
                // The caller's completer is only settled after the repository future ends, on the
                // core's own executor.
                future.addListener(DelegatingRunnable(c0, completer, 1), c0.executor)
                "CameraX shutdownInternal"
            }

            6 -> {
                val repository = target as j0_2
                // The completer is written under the same lock the kind 0 path holds, so it is
                // visible to code that later reads e under that lock.
                synchronized(repository.a) {
                    repository.e = completer
                }
                "CameraRepository-deinit"
            }

            else -> {
                val d = target as m0_2
                d.invokeOnCompletion(a_2(completer, d))
                "Deferred.asListenableFuture"
            }
        }

    override fun onResult(result: Any?) {
        result as ActivityResult
        when (kind) {
            19 -> {
                val activity = target as SelfOperateAdsActivity
                val resultCode = result.a
                LabeledValue.format(resultCode, "VipWebViewActivity===")
                // -1 is Activity.RESULT_OK. Any other result code leaves the ad screen open.
                if (resultCode == -1) {
                    var purchaseType = ""
                    val stringExtra = result.b?.getStringExtra("purchase_type")
                    if (stringExtra != null) {
                        purchaseType = stringExtra
                    }
                    LogHelper.debug("VipWebViewActivity===" + purchaseType)
                    // Only the exact value "purchase_type_success" notifies the purchase listener
                    // and closes the screen. A missing extra becomes "" and is ignored, like any
                    // other value.
                    if (purchaseType != "purchase_type_failed" && purchaseType == "purchase_type_success") {
                        AdsManager.getInstance().purchaseListener?.onPurchased()
                        (activity.binding as SelfOperateAdsBinding).adsView.release()
                        activity.finish()
                    }
                }
            }

            else -> {
                val activity = target as SelfOperateAdsLandActivity
                val resultCode = result.a
                LabeledValue.format(resultCode, "VipWebViewActivity===")
                if (resultCode == -1) {
                    var purchaseType = ""
                    val stringExtra = result.b?.getStringExtra("purchase_type")
                    if (stringExtra != null) {
                        purchaseType = stringExtra
                    }
                    LogHelper.debug("VipWebViewActivity===" + purchaseType)
                    if (purchaseType != "purchase_type_failed" && purchaseType == "purchase_type_success") {
                        AdsManager.getInstance().purchaseListener?.onPurchased()
                        (activity.binding as SelfOperateAdsLandBinding).adsView.release()
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun c(cameraItem: f1_2) {
        val list = target as ImageReaderWrapper
        // The pending count is raised under the lock before the image is handed on, so code
        // reading it under the lock sees this image as pending first.
        synchronized(list.lock) {
            list.pendingImageCount++
        }
        list.onImageIncoming(cameraItem)
    }

    override fun onPaste() {
        when (kind) {
            28 -> DialogUtils.dismissDialog(target as FirstRechargeDialogFragment)
            else -> DialogUtils.dismissDialog(target as RetainRechargeFragment)
        }
    }

    override fun onItemClick(
        baseAdapter: RecyclerAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        when (kind) {
            4 -> {
                val activity = target as EpisodeListAdapter
                activity.episodeListener.onEpisode(baseAdapter.items[i] as MovieResult.EpisodeBean)
            }

            21 -> {
                val shareFragment = target as ShareFragment
                val shareAdapter = shareFragment.shareAdapter!!
                shareFragment.selectedPlatform = shareAdapter.items[i] as PlatformBean
                // With no config loaded yet, the coroutine is started instead of building the URL
                // here.
                if (shareFragment.config == null) {
                    i0_2.u(shareFragment.lifecycleScope, null, LoadShareConfigCoroutine(shareFragment, null), 3)
                } else {
                    shareFragment.buildShareUrl()
                }
            }

            22 -> {
                val frg = target as ShareDialogFragment
                val shareTypeAdapter = frg.shareTypeAdapter
                val bean = shareTypeAdapter.items[i] as PlatformBean
                frg.platform = bean
                LabeledValue.format(bean.type, "platformBean.type==")
                if (frg.shareConfig == null) {
                    // Loading waits until the fragment is resumed. buildShareText is only called
                    // directly when shareConfig is already present.
                    frg.lifecycleScope.launchWhenResumed(ShareConfigLoader(frg, null))
                } else {
                    frg.buildShareText()
                }
            }

            23 -> {
                val activity = target as SelectCountryActivity
                val adapter = activity.selectCountryAdapter
                // The selection is posted before finish, so subscribers get it even though this
                // screen then closes.
                LiveEventBus.get("select_country").post(CountrySelectedEvent(adapter.items[i] as CountryBean))
                activity.finish()
            }

            24 -> {
                val thiz = target as VideoContentPlayerListener
                EventReporter.reportWatch(null, false, false, null, 7, 30)
                LogHelper.debug("resetWatchHistoryTime====click=next==88")
                thiz.playEpisode(i)
            }

        }
    }


    override fun invoke(listener: Any?) {
        when (kind) {
            12 -> (listener as PlayerEventListener).onMediaMetadataChanged(target as PlaybackMetadata)
            13 -> (listener as PlayerEventListener).onCues(target as CueList)
            // Metadata is read from the target's own field at dispatch time, not captured when
            // this listener was created.
            14 -> (listener as PlayerEventListener).onMediaMetadataChanged((target as f0_2).a.Q)
            else -> (listener as PlayerEventListener).onMetadata(target as TimedMetadata)
        }
    }

    override fun j(
        view: View,
        g_info: o2_2,
    ): o2_2 {
        val insetsTracker = target as InsetsTracker
        val beans = insetsTracker.callbacks
        val windowInsets = g_info.a
        val width = InsetValues.combine(windowInsets.f(519), windowInsets.f(64))
        val height = InsetValues.combine(windowInsets.g(519), windowInsets.g(64))
        // Both stored values are replaced whenever either combined value changes, so each later
        // call compares against the latest pair.
        if (!width.equals(insetsTracker.lastInsets) || !height.equals(insetsTracker.lastInsetsIgnoringVisibility)) {
            insetsTracker.lastInsets = width
            insetsTracker.lastInsetsIgnoringVisibility = height
            val index = beans.size - 1
            // The throw happens only when at least one callback is registered and the insets have
            // changed.
            if (0 <= index) {
                // Registered entries are not of the expected callback type.
                throw ClassCastException()
            }
        }
        // The same insets object is returned as received.
        return g_info
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            8 -> (target as e_2).invoke(result)
            9 -> (target as d_2).invoke(result)
            10 -> (target as f_2).invoke(result)
            else -> (target as c_2).invoke(result)
        }
    }
}
