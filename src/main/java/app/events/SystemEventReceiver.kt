/*
 * Handles several unrelated broadcasts through one receiver, choosing the handler from kind and
 * casting owner to the type that handler needs. Kinds 0 to 4 serve an executor holder, an MQTT
 * service, a refreshable view, an audio capabilities watcher and an overlay dialog. Any other
 * kind, including the 5 chosen by the one-argument constructor, tracks system locale changes.
 * register installs that locale receiver once and records the starting locale that later
 * broadcasts are compared with.
 */
package app.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.text.TextUtils
import app.audio.Capabilities
import app.audio.CapabilitiesWatcher
import app.dialog.OverlayDialog
import app.dispatch.DispatchRunnable
import app.util3.RecyclerUtils
import app.compat.CompatUtils
import com.nornelix.base.BaseApplication
import info.mqtt.android.service.MqttService
import java.util.Locale
import java.util.concurrent.Executor

class SystemEventReceiver(@JvmField val owner: Any?, @JvmField val kind: Int) :
    BroadcastReceiver() {
    companion object {
        // 为了辨别系统的语言是否发生更改并只Hook一次 BroadcastReceiver
        @Volatile
        @JvmField
        var HOOKED_LOCALE = false
        @Volatile
        @JvmField
        var SYSTEM_LOCALE: Locale? = null
        /**
         * The flag is set before registering, so later calls neither add a second receiver nor
         * reset SYSTEM_LOCALE.
         */
        @JvmStatic
        fun register(application: BaseApplication){
            if (!HOOKED_LOCALE) {
                HOOKED_LOCALE = true
                SYSTEM_LOCALE = CompatUtils.getSystemLocale(application)
                val filter = IntentFilter("android.intent.action.LOCALE_CHANGED")
                application.registerReceiver(SystemEventReceiver(application), filter)
            }
        }
    }

    constructor(application: BaseApplication?) : this(application, 5)
    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            // The work goes to the owner's executor as a DispatchRunnable carrying this receiver,
            // the context and 22, so onReceive returns at once.
            0 -> {
                ((owner as DetailStateHolder).executor as Executor).execute(
                    DispatchRunnable(
                        this,
                        context,
                        22
                    )
                )
            }

            1 -> {
                val mqtt =
                    (owner as MqttService)
                val wakeLock =
                    mqtt.getSystemService(Context.POWER_SERVICE).let {
                        (it as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MQTT:tag")
                    }
                // The timeout frees the lock after ten minutes even if the release below is never
                // reached.
                wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
                // When MqttService.f(context) is false, every connection with neither j nor k set
                // is passed an Exception with the message "Android offline".
                if (MqttService.f(context)) {
                    mqtt.a.size
                    for (connection in mqtt.a.values as Collection<info.mqtt.android.service.j_2>) {
                        connection.b
                        if (MqttService.f(context)) {
                            synchronized(connection) {}
                        }
                    }
                } else {
                    for (android in (owner as MqttService).a.values as Collection<info.mqtt.android.service.j_2>) {
                        if(!android.j ){
                            if (!android.k) {
                                android.a(Exception("Android offline"))
                            }
                        }
                    }
                }
                wakeLock.release()
            }

            2 -> (owner as androidx.recyclerview.widget.BroadcastRefreshable).refresh()
            3 -> {
                // The sticky broadcast replayed at registration is skipped, so only later changes
                // reach the watcher.
                if (!isInitialStickyBroadcast()) {
                    (owner as CapabilitiesWatcher).onCapabilitiesChanged(
                        Capabilities.from(
                            context,
                            intent,
                            owner.routing, owner.attributes
                        )
                    )
                }

            }

            4 -> {
                // A null intent throws here, and any action other than SCREEN_OFF is ignored.
                if ("android.intent.action.SCREEN_OFF" == intent!!.action) {
                    (owner as OverlayDialog).dismiss()
                }

            }
            else -> {
                if (intent != null) {
                    val action = intent.getAction()
                    if (action != null) {
                        if ("android.intent.action.LOCALE_CHANGED" == action) {
                            // Without a prior register call there is no baseline, so the broadcast
                            // is ignored.
                            val lastLocale = SYSTEM_LOCALE ?: return
                            val locale = (owner as BaseApplication?)?.let { CompatUtils.getSystemLocale(it) }
                            if (locale == null || CompatUtils.isSameLocale(locale, lastLocale)) return
                            // The baseline moves even when an app language is set, so the next
                            // broadcast is compared with this locale.
                            SYSTEM_LOCALE = locale
                            val application = owner as BaseApplication
                            // Follow the new system language only when no app language was chosen
                            if (TextUtils.isEmpty(
                                    application.getSharedPreferences(
                                        "language_setting",
                                        Context.MODE_PRIVATE
                                    ).getString("key_language","")
                                )
                            ) {
                                RecyclerUtils.locale = CompatUtils.getSystemLocale(application)

                                // key_country is removed as well, and apply writes the change
                                // asynchronously.
                                application.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                                    .edit().remove("key_language").remove("key_country").apply();
                            }
                        }
                    }
                }

            }
        }
    }
}
