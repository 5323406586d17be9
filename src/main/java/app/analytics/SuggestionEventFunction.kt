/*
 * Writes search-suggestion analytics fields into an AnalyticsBundleBuilder; both branches run the
 * same writes.
 */
package app.analytics

import com.nornelix.daqiandy.app.AppContextHelper
import tracking.AnalyticsBundleBuilder

class SuggestionEventFunction(
    val aiResultStatus: String?,
    val hitSource: String?,
    val suggestionCount: Int?,
    val matchLanguage: String?,
    val branch: Int
) : Function1<AnalyticsBundleBuilder, Unit> {
    override fun invoke(bundle: AnalyticsBundleBuilder) {
        when (branch) {
            0 -> {
                // guest_id comes from the app's getGuid through a template, so a null result would
                // be written as "null".
                bundle.putParam("guest_id", "${AppContextHelper.getApp().getGuid()}")
                // ai_result_status, hit_source and match_language are written only when non-null.
                // suggestion_count is always written, so a null count becomes "null" and 3 becomes
                // "3".
                aiResultStatus?.let { bundle.putParam("ai_result_status", it) }
                hitSource?.let { bundle.putParam("hit_source", it) }
                bundle.putParam("suggestion_count", "$suggestionCount")
                matchLanguage?.let { bundle.putParam("match_language", it) }
            }
            else -> {
                bundle.putParam("guest_id", "${AppContextHelper.getApp().getGuid()}")
                aiResultStatus?.let { bundle.putParam("ai_result_status", it) }
                hitSource?.let { bundle.putParam("hit_source", it) }
                bundle.putParam("suggestion_count", "$suggestionCount")
                matchLanguage?.let { bundle.putParam("match_language", it) }
            }
        }
    }
}
