package fragments

import android.os.Bundle
import com.nornelix.daqiandy.ui.language.frg.LanguageFilmListFragment

/** Makes the film-language screen's list pages. */
object ReflectionUtils {
    /**
     * A list page of the language [languageId]: tab 0 lists the trending films, tab 1 the latest;
     * [movieType] narrows the list in tag mode and [trackSource] names the page in its events.
     */
    @JvmStatic
    fun newInstance(tabIndex: Int, movieType: Int, trackSource: String?, languageId: Long): LanguageFilmListFragment {
        val fragment = LanguageFilmListFragment()
        val args = Bundle()
        args.putLong("param1", languageId)
        args.putInt("param2", tabIndex)
        args.putString("param4", trackSource)
        args.putInt("param5", movieType)
        fragment.arguments = args
        return fragment
    }
}
