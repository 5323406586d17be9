package webfeatures;

import java.util.HashSet;
import java.util.Set;

/**
 * A named WebView feature, supported by the framework from some Android release on, or by the
 * installed WebView. Each feature adds itself to {@link #allFeatures} when it is made.
 */
public abstract class BaseFeature implements FeatureFlag {
    public static final Set<FeatureFlag> allFeatures = new HashSet<>();

    public final String featureName;

    protected BaseFeature(String featureName) {
        this.featureName = featureName;
        allFeatures.add(this);
    }

    public abstract boolean isSupportedByFramework();

    public abstract boolean isSupportedByWebView();
}
