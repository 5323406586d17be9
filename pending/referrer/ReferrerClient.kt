package referrer

import android.content.Context
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * The app's connection to Play's install referrer service, through the served referrer client:
 * connect, read the referrer of this install, release.
 */
class ReferrerClient(context: Context) {
    private val client: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

    /** Connects; [listener] hears whether the service is ready or went away. */
    fun connect(listener: InstallReferrerStateListener) = client.startConnection(listener)

    fun release() = client.endConnection()

    /** The referrer of this install under Play's keys (install_referrer, the click and install times...). */
    fun installReferrerBundle(): Bundle {
        val details = client.installReferrer
        return Bundle().apply {
            putString("install_referrer", details.installReferrer)
            putLong("referrer_click_timestamp_seconds", details.referrerClickTimestampSeconds)
            putLong("install_begin_timestamp_seconds", details.installBeginTimestampSeconds)
            putBoolean("google_play_instant", details.googlePlayInstantParam)
            putLong("referrer_click_timestamp_server_seconds", details.referrerClickTimestampServerSeconds)
            putLong("install_begin_timestamp_server_seconds", details.installBeginTimestampServerSeconds)
            putString("install_version", details.installVersion)
        }
    }
}
