package util

/** Joins a site and a path into one URL, with one slash between them. */
object PathUtils {
    fun concatPair(base: String, path: String?): String {
        if (path.isNullOrEmpty()) return base
        return base.trimEnd('/') + "/" + path.trimStart('/')
    }
}
