package webfeatures;

/** The registry of the WebView features the app knows. */
public final class FeatureRegistry {
    public static final FeatureGroup defaultGroup = new FeatureGroup();

    private FeatureRegistry() {
    }
}
