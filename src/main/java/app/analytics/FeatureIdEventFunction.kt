package app.analytics

import com.mbridge.msdk.advanced.signal.c_2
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
                c_2.v(bundle, "\$this\$logEvent", featureId, "Featureid")
                bundle.putParam("tab", "$tabTitle")
            }
            else -> {
                c_2.v(bundle, "\$this\$logEvent", featureId, "Featureid")
                bundle.putParam("tab", "$tabTitle")
            }
        }
    }
}
