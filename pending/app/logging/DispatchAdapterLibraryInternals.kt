package app.logging

import android.app.Application
import android.os.Bundle
import android.os.HandlerThread
import androidx.camera.core.impl.c2_2
import androidx.camera.core.impl.d2_2
import androidx.camera.core.impl.p2_2
import androidx.camera.core.impl.s2_2
import app.adapter.ListCallback
import auth.BackgroundListener
import auth.TokenRefresher
import app.bottomsheet.CompletionListener
import cameralog.CameraLogger
import dispatch.ResourceHandle
import app.common.FirebaseAppHolder
import app.player.list.PlayerListAdapter.ActionListener
import app.tasks.ConnectionClient
import remote.ServiceApi
import app.tasks.ServiceStub
import app.tasks.TaskResultCallback
import app.task.TaskRunnable
import app.task.ValueListener
import viewmodel.ViewModelOwner
import ui.gesture.ImageMatrixController
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.a1_2
import com.google.android.gms.common.api.internal.c_2
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.common.api.internal.LockedConnectionManager
import com.google.android.gms.common.internal.g_2
import com.google.android.gms.internal.cast.zza
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.internal.firebase_auth_api.zzahv
import com.google.android.gms.internal.firebase_auth_api.zze
import com.google.android.gms.tasks.TaskCompletionSource
import com.nornelix.daqiandy.ui.filmdetail.fragment.StringCallback
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.OnConfirmHandler
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.AdCloseListener
import com.opensource.svgaplayer.l
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructors and callbacks that outside libraries once folded into [DispatchAdapter]: Play
 * services' API client and connection
 * callbacks, CameraX's use-case attach state, Firebase's token refresher and a resource handle's
 * close, and the photo view's zoom step (applyMatrixTransform). No app code builds or calls them; this file stays out of the build.
 */
class DispatchAdapterLibraryInternals : ValueListener, t_2, a1_2, StringCallback, OnConfirmCallback, l,
	CloseListener, AdClickListener, CompletionListener, ListCallback, AdCloseListener, ActionListener,
	CancelListener, ViewModelOwner, OnConfirmHandler {

	val depth: Int
	val he: Any?

	constructor(api: ServiceApi, names: Array<String>) {
		depth = 2
		he = names
	}

	constructor(name: String) {
		depth = 3
		he = LinkedHashMap<String, p2_2>()
	}

	/**
	 * Priority 10 is Android's background thread priority. The thread is started before its looper
	 * is read, and the handler and runnable are set up before the BackgroundListener is
	 * registered.
	 */
	constructor(firebaseApp: FirebaseAppHolder) {
		depth = 5
		firebaseApp.ensureAlive()
		val context = firebaseApp.context
		val refresher = TokenRefresher()
		TokenRefresher.logger.c("Initializing TokenRefresher")
		val thread = HandlerThread("TokenRefresher", 10)
		thread.start()
		val looper = thread.looper
		refresher.handler = zze(looper)
		firebaseApp.ensureAlive()
		val name = firebaseApp.name
		refresher.refreshRunnable = TaskRunnable(refresher, name)
		he = refresher
		c_2.b(context.applicationContext as Application)
		c_2.e.a(BackgroundListener(this))
	}

	/**
	 * The callback, the names and the metadata are written in this order before transaction 6 is
	 * sent, and the receiving side reads them in that same order.
	 */
	override fun accept(asyncFunction: Any?, consumer: Any?) {
		val client: g_2 = asyncFunction as ConnectionClient
		val source = consumer as TaskCompletionSource<Any?>
		val callback = TaskResultCallback(source)
		client.context
		val creator = ComplianceOptions.CREATOR
		val options = ComplianceOptions(-1, -1, 0, true)
		val service: zza = client.service as ServiceStub
		val metadata = ApiMetadata.d(options)
		val names = he as Array<String>
		val parcel = service.zza()
		zzc.zze(parcel, callback)
		parcel.writeStringArray(names)
		zzc.zzc(parcel, metadata)
		service.zzd(6, parcel)
	}

	/**
	 * Returns a read-only view of the b values of entries with e set.
	 */
	fun getAttachedUseCaseInfos(): Collection<Any?> {
		val s = ArrayList<Any?>()
		for (entry in (he as LinkedHashMap<String, p2_2>).entries) {
			val info = entry.value
			if (info.e) {
				s.add(info.b)
			}
		}
		return Collections.unmodifiableCollection(s)
	}

	/**
	 * Removes the pending refresh runnable from the handler's queue.
	 */
	fun cancelRefresh() {
		(he as TokenRefresher).also { refresher ->
			refresher.handler.removeCallbacks(refresher.refreshRunnable)
		}
	}

	/**
	 * An absent id counts as not attached.
	 */
	fun isUseCaseAttached(id: String): Boolean {
		val map = he as LinkedHashMap<String, p2_2>
		if (!map.containsKey(id)) {
			return false
		}
		val info = map[id] as p2_2
		return info.e
	}

	/**
	 * An unknown id is ignored rather than added. The e and f flags are copied from the old entry,
	 * so replacing the config keeps the entry's state.
	 */
	fun updateUseCase(id: String, config: d2_2, surface: s2_2, attachControl: androidx.camera.core.impl.l, parentEffect: List<*>) {
		val map = he as LinkedHashMap<String, p2_2>
		if (!map.containsKey(id)) {
			return
		}
		val newInfo = p2_2(
			config,
			surface,
			attachControl,
			parentEffect
		)
		val oldInfo = map[id] as p2_2
		newInfo.apply {
			e = oldInfo.e
			f = oldInfo.f
			map[id] = this
		}
	}

	private fun noop() {}

	/**
	 * The lock guards the toggle of `w`. Calls alternate: a call with `w` false sets it and
	 * reports the suspension, and the next call clears it and hands off to LockedConnectionManager.j. The unlock sits
	 * in finally so the lock is released even if a callback throws.
	 */
	override fun p(cause: Int, flag: Boolean) {
		val manager = he as LockedConnectionManager
		val x = manager.lock
		x.lock()
		try {
			if (manager.w) {
				manager.w = false
				LockedConnectionManager.j(manager, cause, flag)
			} else {
				manager.w = true
				manager.d.onConnectionSuspended(cause)
			}
		} finally {
			x.unlock()
		}
	}

	/**
	 * A value of zero or below from zza() is replaced by 3600. For example, 0 gives 3600 * 1000 =
	 * 3,600,000, which is then added to zzb(). Setting retryMillis to -1 clears any pending retry
	 * state.
	 */
	fun updateExpiry(finish: zzahv?) {
		if (finish == null) {
			return
		}
		var f = finish.zza()
		if (f <= 0) {
			f = 3600
		}
		val d = f
		val millis = d * 1000
		val b = millis + finish.zzb()
		(he as TokenRefresher).also {
			it.expiryMillis = b
			it.retryMillis = -1
		}
	}

	/**
	 * Stores the result and runs LockedConnectionManager.k while holding the manager's lock, the same way q does for a
	 * failed result.
	 */
	override fun h(bundle: Bundle?) {
		(he as LockedConnectionManager).lock.lock()
		try {
			(he as LockedConnectionManager).v = ConnectionResult.f
			LockedConnectionManager.k(he as LockedConnectionManager)
		} finally {
			(he as LockedConnectionManager).lock.unlock()
		}
	}

	override fun q(result: ConnectionResult) {
		(he as LockedConnectionManager).lock.lock()
		try {
			(he as LockedConnectionManager).v = result
			LockedConnectionManager.k(he as LockedConnectionManager)
		} finally {
			(he as LockedConnectionManager).lock.unlock()
		}
	}

	override fun onError(throwable: Throwable) {
		(he as ResourceHandle).close()
	}

	fun getActiveUseCases(): c2_2 {
		val l = ArrayList<String>()
		val useCaseGroup = c2_2()
		for (entry in (he as LinkedHashMap<String, p2_2>).entries) {
			val info = entry.value
			if (info.e) {
				useCaseGroup.a(info.a)
				l.add(entry.key)
			}
		}
		l.toString()
		CameraLogger.debug("UseCaseAttachState")
		return useCaseGroup
	}

	override fun onSuccess(o: Any?) {}

	/**
	 * Unlike getActiveUseCases, an entry must have both f and e set to be included. Results follow
	 * the map's insertion order.
	 */
	fun getAttachedUseCases(): c2_2 {
		val l = ArrayList<String>()
		val useCaseGroup = c2_2()
		for (entry in (he as LinkedHashMap<String, p2_2>).entries) {
			val info = entry.value
			if (info.f && info.e) {
				val key = entry.key
				useCaseGroup.a(info.a)
				l.add(key)
			}
		}
		l.toString()
		CameraLogger.debug("UseCaseAttachState")
		return useCaseGroup
	}

	fun getAttachedUseCaseIds(): Collection<Any?> {
		val s = ArrayList<Any?>()
		for (entry in (he as LinkedHashMap<String, p2_2>).entries) {
			val info = entry.value
			if (info.e) {
				s.add(info.a)
			}
		}
		return Collections.unmodifiableCollection(s)
	}


	/**
	 * Scaling is allowed while below the maximum, and zooming out (scale < 1) is allowed even at
	 * the maximum. The translation is applied only together with the scale.
	 */
	fun applyMatrixTransform(scale: Float, px: Float, py: Float, tx: Float, ty: Float) {
		if (((he as ImageMatrixController).currentScale()) < ((he as ImageMatrixController).maxScale) || scale < 1f) {
			(he as ImageMatrixController).matrix.postScale(scale, scale, px, py)
			(he as ImageMatrixController).matrix.postTranslate(tx, ty)
			(he as ImageMatrixController).applyMatrix()
		}
	}
}
