package language

import com.luck.picture.lib.language.LocaleTransform
import java.util.Locale

/** The locale of one of the picker's language codes. */
object LanguageUtil {
    @JvmStatic
    fun getLocale(code: Int): Locale = LocaleTransform.getLanguage(code)
}
