package app.support2

import android.media.MediaDrm
import java.util.UUID

/**
 * The device's Widevine id: MediaDrm's unique device id for the Widevine scheme, as hex. Read
 * once; null where the device has no Widevine support.
 */
object MediaDrmHelper {

    private val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

    private val cachedId: String? by lazy {
        var drm: MediaDrm? = null
        try {
            drm = MediaDrm(WIDEVINE_UUID)
            drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        } finally {
            drm?.close()
        }
    }

    @JvmStatic
    fun getWidevineId(): String? = cachedId

    @JvmStatic
    fun getDrmId(): String? = cachedId

    @JvmStatic
    fun getMediaDrm(): String? = cachedId
}
