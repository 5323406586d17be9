package app.language

/** The screen under the app-language dialog, told when the dialog closes, whether or not a language was chosen. */
interface AppLanguageFragmentDialogListener {
    fun onLanguageDialogDismissed()
}
