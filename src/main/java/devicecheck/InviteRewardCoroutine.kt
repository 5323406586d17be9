package devicecheck

import android.os.Build

/**
 * Tells an emulator from a phone by what the build says of itself, so invite rewards are not
 * granted to emulated devices.
 */
object InviteRewardCoroutine {
    @JvmStatic
    fun isEmulatorDevice(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")
}
