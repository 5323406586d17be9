package metadata;

/** The kind of a build's metadata record. */
public class ContentRowAdapter {
}
