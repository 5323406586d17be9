package common

import android.content.Context

/**
 * The distribution channel and store of this build. The application fixes both before onCreate.
 */
object ChannelConfig {
    var channelId: String = ""

    var storeName: String = ""

    fun getChannel(context: Context): String = channelId
}
