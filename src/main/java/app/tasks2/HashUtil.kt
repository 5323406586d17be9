package app.tasks2

/** Keys of the view models' request caches: the request type followed by its serialized form. */
object HashUtil {

    fun buildKey(type: Int, payload: String): String = type.toString() + payload
}
