package app.login

import app.config.AppConfig
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.support2.AppContextHolder
import app.support2.AppUtils
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository
import java.util.concurrent.atomic.AtomicBoolean
import ads.display.AdsShowManager

/**
 * The branch of [ProviderFactory.invoke] for kind 2 (a value made from the settings' application),
 * which no app code constructs and which reads a member that stands nowhere in the tree
 * (AppUtils.fromSettings). It stays out of the build, unchanged, until code builds a
 * ProviderFactory of that kind.
 */
internal class ProviderFactoryUnstarted(val kind: Int) {
    fun invoke(): Any? {
        return when (kind) {
            2 -> {
                AppContextHolder.lock
                AppUtils.fromSettings(app.util3.AppHelper.getSettings().application)
            }
            else -> null
        }
    }
}
