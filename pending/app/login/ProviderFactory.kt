package app.login

import com.nornelix.daqiandy.ui.mine.MineSettingsRepository

class ProviderFactory(val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                LoginViewModel.instance
                MineSettingsRepository()
            }
            else -> null
        }
    }
}
