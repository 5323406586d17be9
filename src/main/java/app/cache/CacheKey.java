package app.cache;

/** A key of the app's caches. */
public interface CacheKey {
}
