/*
 * Writes game-search analytics fields into an AnalyticsBundleBuilder; branch 0 and the other
 * branches produce different key sets.
 */
package app.analytics

import com.nornelix.daqiandy.app.AppContextHelper
import tracking.AnalyticsBundleBuilder

class GameNameEventFunction(
    val branch: Int,
    val gameName: String?,
    val hitSource: String?,
    val matchLanguage: String?
) : Function1<AnalyticsBundleBuilder, Unit> {
    override fun invoke(bundle: AnalyticsBundleBuilder) {
        when (branch) {
            0 -> {
                bundle.putParam("guest_id", "${AppContextHelper.getApp().getGuid()}")
                // Branch 0 stores gameName under the ai_result_status key and skips each null
                // value instead of writing it.
                gameName?.let { bundle.putParam("ai_result_status", it) }
                hitSource?.let { bundle.putParam("hit_source", it) }
                matchLanguage?.let { bundle.putParam("match_language", it) }
            }
            else -> {
                bundle.putParam("game_name", "$gameName")
                // matchLanguage is written under the key named by hitSource only when both are
                // non-empty and hitSource is not "game_name", which keeps it from colliding with
                // the game_name entry above. For example, "genre" and "en" give genre=en.
                if (!(hitSource == null || hitSource.length <= 0) && !(matchLanguage == null || matchLanguage.length <= 0) && !("game_name" == hitSource)) {
                    bundle.putParam(hitSource, matchLanguage)
                }
            }
        }
    }
}
