/*
 * Returns an object for its numeric id when invoked as a no-argument function. Id 0 reads
 * LoginViewModel.instance and returns a new MineSettingsRepository. Id 1 builds an AppConfig from
 * the stored "BaseUrl". Id 3 reads the UMENG_CHANNEL metadata. Id 4 makes an AppContextHolder, and
 * any other id, 2 included, returns a new AdsShowManager.
 */
package app.login

import app.config.AppConfig
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.support2.AppContextHolder
import app.support2.AppUtils
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository
import java.util.concurrent.atomic.AtomicBoolean
import ads.display.AdsShowManager

class ProviderFactory(val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                LoginViewModel.instance
                MineSettingsRepository()
            }
            1 -> {
                val config = AppConfig()
                // A missing preference becomes an empty string before formatUrl.
                val baseUrl = AppHelper.getStringValueOrDefault(HttpPrefs.prefs, "BaseUrl", "").orEmpty()
                config.baseUrl = AppConfig.formatUrl(baseUrl)
                config
            }
            3 -> AppUtils.getMetaDataString(app.util3.AppHelper.getSettings().application, "UMENG_CHANNEL")
            4 -> AppContextHolder()
            else -> {
                val helper = AdsShowManager()
                AtomicBoolean(false)
                helper
            }
        }
    }
}
