package webfeatures;

/** A WebView feature the app may ask about by name. */
public interface FeatureFlag {
}
