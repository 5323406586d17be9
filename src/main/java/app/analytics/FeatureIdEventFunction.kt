/*
 * Writes a feature id and a tab title into an AnalyticsBundleBuilder when invoked.
 */
package app.analytics

import com.mbridge.msdk.advanced.signal.ParamHelpers
import tracking.AnalyticsBundleBuilder

/**
 * Both branches are identical; tab is written as the string form of tabTitle.
 */
class FeatureIdEventFunction(
    val featureId: Long?,
    val tabTitle: String?,
    val branch: Int
) : Function1<AnalyticsBundleBuilder, Unit> {
    override fun invoke(bundle: AnalyticsBundleBuilder) {
        when (branch) {
            0 -> {
                // The backslashes escape the dollar signs, so ParamHelpers.putLong receives the
                // literal text "$this$logEvent" rather than a template; featureId may be null
                // here.
                ParamHelpers.putLong(bundle, "\$this\$logEvent", featureId, "Featureid")
                // A null tabTitle is written as the text "null".
                bundle.putParam("tab", "$tabTitle")
            }
            else -> {
                ParamHelpers.putLong(bundle, "\$this\$logEvent", featureId, "Featureid")
                bundle.putParam("tab", "$tabTitle")
            }
        }
    }
}
