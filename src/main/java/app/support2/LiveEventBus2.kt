package app.support2

import androidx.lifecycle.MutableLiveData

/**
 * App-wide event bus: one LiveData channel per key, created on first use and shared by every
 * poster and observer of that key. An observer that joins later receives the last value posted.
 */
object LiveEventBus2 {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    val instance: LiveEventBus2 get() = this

    @JvmStatic
    val bus: LiveEventBus2 get() = this

    @JvmStatic
    val eventBus: LiveEventBus2 get() = this

    @JvmName("getAny")
    fun get(key: String): MutableLiveData<Any?> = synchronized(channels) {
        channels.getOrPut(key) { MutableLiveData() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): MutableLiveData<T> = get(key) as MutableLiveData<T>

    @JvmName("withAny")
    fun with(key: String) = get(key)

    fun <T> with(key: String): MutableLiveData<T> = get<T>(key)

    @JvmName("onAny")
    fun on(key: String) = get(key)

    fun <T> on(key: String): MutableLiveData<T> = get<T>(key)

    fun channel(key: String) = get(key)

    fun getChannel(key: String) = get(key)

    fun <T> getEvent(key: String): MutableLiveData<T> = get<T>(key)

    fun <T> getEventObserver(key: String): MutableLiveData<T> = get<T>(key)
}
