/*
 * Handles the language dialog's two buttons by action code: 0 dismisses and notifies the listener,
 * any other code confirms the selected language. Confirming with no selection does nothing.
 */
package app.language

import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.main.MainActivity

class LanguageClickListener(
    private val dialog: AppLanguageDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                dialog.listener?.onLanguageDialogDismissed()
            }
            else -> {
                val selected = dialog.selectedLanguage
                if (selected != null) {
                    // Logged before the same-language check, so re-confirming the current language
                    // is still recorded; a null value is logged as an empty string.
                    EventTracker.logSettingEvent(selected.value ?: "")

                    // 选择的语言与当前语言相同时直接关闭
                    val current = dialog.currentLanguage
                    if (current != null && current.value == selected.value) {
                        dialog.dismiss()
                        dialog.listener?.onLanguageDialogDismissed()
                        return
                    }

                    // Only a changed language is posted to the event bus; a listener that is not a
                    // MainActivity falls back to the dialog's hosting activity.
                    dialog.listener?.let { listener ->
                        val activity = listener as? MainActivity ?: dialog.activity as? MainActivity
                        // With no listener, or no MainActivity from either source, nothing is
                        // posted, but the dialog still closes.
                        activity?.let {
                            it.guidesShown = true
                            val viewModel = it.viewModel
                            viewModel.eventBus.postValue(selected)
                        }
                    }
                    // Dismiss runs before the callback, so the tracked step ends first.
                    dialog.dismiss()
                    dialog.listener?.onLanguageDialogDismissed()
                }
            }
        }
    }
}
