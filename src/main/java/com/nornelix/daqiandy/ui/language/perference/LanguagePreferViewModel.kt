/*
 * Sends the chosen content language to the server for LanguagePreferActivity and announces
 * completion through preferenceUpdated.
 */
package com.nornelix.daqiandy.ui.language.perference

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository
import app.support2.EventSource

class LanguagePreferViewModel : BaseViewModel() {
    private val repository by lazy { MineSettingsRepository() }
    val preferenceUpdated = EventSource<LanguagePreference>()

    fun updateContentLanguage(preference: LanguagePreference) {
        launch({
            // The request body carries the app's guid and the preference key.
            val result = repository.updateContentLang(
                UpdateContentLangBody(
                    f_2.d(DqApplication),
                    AppContextHelper.getApp().guid,
                    preference.key
                )
            )
            // A failed request posts its error message to toastStr for display.
            if (result is ErrorResult) {
                toastStr.postValue(result.exception.errorMsg)
            }
        }, {
        }, {
            // The third block passed to launch posts the preference; the activity observes this to
            // save it locally and close the page.
            preferenceUpdated.postValue(preference)
        })
    }

    companion object {
        /** Read by the history part's repository factory (ProviderFactory) before it touches this class. */
        const val placeholder = 0
    }
}
