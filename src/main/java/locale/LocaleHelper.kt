package locale

import android.content.Context
import app.logging2.AppHelper
import com.nornelix.base.bean.LanguageBean
import java.util.Locale

/** Puts the chosen app language (its value is a tag such as "en-US") in force and keeps it. */
object LocaleHelper {
    fun applyLanguage(context: Context, language: LanguageBean) {
        val tag = language.value ?: return
        AppHelper.changeLanguage(context, Locale.forLanguageTag(tag))
    }
}
