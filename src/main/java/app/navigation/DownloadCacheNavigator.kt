package app.navigation

import android.content.Context
import android.content.Intent
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity

/** Opens the downloads screen; [type] is its type_input (1 from the settings, 2 with its extra button). */
object DownloadCacheNavigator {
    fun open(type: Int, context: Context) {
        val intent = Intent(context, DownloadCacheActivity::class.java)
        intent.putExtra("type_input", type)
        context.startActivity(intent)
    }
}
