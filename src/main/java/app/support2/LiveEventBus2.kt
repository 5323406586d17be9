package app.support2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide event bus: one LiveData channel per key, created on first use and shared by every
 * poster and observer of that key. An observer hears the events posted after it joins; the last
 * value stays readable, but a screen that opens later is not sent an event that came before it.
 */
object LiveEventBus2 {

    private class Channel : MutableLiveData<Any?>() {
        private var events = 0

        override fun setValue(value: Any?) {
            events++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
            val joined = events
            super.observe(owner, Observer { if (events > joined) observer.onChanged(it) })
        }
    }

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    val instance: LiveEventBus2 get() = this

    @JvmStatic
    val bus: LiveEventBus2 get() = this

    @JvmStatic
    val eventBus: LiveEventBus2 get() = this

    @JvmName("getAny")
    fun get(key: String): MutableLiveData<Any?> = synchronized(channels) {
        channels.getOrPut(key) { Channel() }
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
