package com.nornelix.daqiandy.utils

import android.content.ComponentName
import idservice.RemoteIdCaller
import idservice.ServiceBinder
import oaid.DecoderProvider
import oaid.Emitter
import oaid.ErrorInfo
import oaid.SystemPropertyReader

/**
 * The library kinds' code moved out of [ImageSaver]: the device-identifier (OAID) provider's
 * support check and id request, through a vendor's bound service (mode 1) or its content provider.
 * The app constructs its savers for saving images only and never asks them for the id. It stays
 * out of the build.
 */
object ImageSaverLibraryInternals {
    override fun isSupported(): Boolean {
        when (mode) {
            1 -> {
                var supported = false
                val context = this.context
                if (context != null) {
                    try {
                        // getPackageInfo throws when the package is absent, and that lands in the
                        // catch as unsupported. A null context also gives false.
                        if (context.packageManager.getPackageInfo("com.coolpad.deviceidsupport", 0) != null) {
                            supported = true
                        }
                    } catch (e: Exception) {
                        // 未安装设备标识服务，视为不支持
                    }
                }
                return supported
            }
            else -> return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                false
            } else {
                // The property must read exactly "1". When it is unset, the default "0" means
                // unsupported.
                SystemPropertyReader.read("persist.sys.identifierid.supported", "0") == "1"
            }
        }
    }

    override fun requestId(emitter: Emitter) {
        when (mode) {
            1 -> {
                val context = this.context
                // With a null context neither branch calls the emitter at all.
                if (context != null) {
                    val intent = Intent()
                    intent.component = ComponentName("com.coolpad.deviceidsupport",
                        "com.coolpad.deviceidsupport.DeviceIdService")
                    ServiceBinder.bind(context, intent, emitter, RemoteIdCaller(this))
                }
            }
            else -> {
                val context = this.context
                if (context != null) {
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
                    try {
                        // A null cursor, no first row, a missing "value" column or an empty id all
                        // reach emitter.onError. The use block closes the cursor either way.
                        context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                            cursor!!.moveToFirst()
                            val id: String? = cursor.getString(cursor.getColumnIndex("value"))
                            if (id == null || id.isEmpty()) {
                                throw ErrorInfo("OAID query failed", 0)
                            }
                            emitter.onResult(id)
                        }
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

}
