// Stands in for the early androidx.core class that SmartRefreshLayout 2.1.0's material header was
// built against (androidx.core.view.animation.FastOutSlowInInterpolator); no served androidx.core
// holds it any more: it is androidx.interpolator's curve under its old name.
package androidx.core.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
