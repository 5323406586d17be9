package webfeatures;

/** A set of WebView features registered together. */
public class FeatureGroup {
}
