package app.livedata

import androidx.lifecycle.Observer
import com.nornelix.daqiandy.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The short play event bus: an observer hears only what is set after it came, and no nulls. */
@RunWith(DeviceRunner::class)
class VersionedLiveDataTest {

    @Test
    fun aLateObserverMissesTheEarlierValueAndNullsAreNeverHeard() {
        val bus = VersionedLiveData<String?>()
        val early = mutableListOf<String?>()
        bus.observeForever { early += it }
        bus.value = "a"
        val late = mutableListOf<String?>()
        val lateObserver = Observer<String?> { late += it }
        bus.observeForever(lateObserver)
        bus.value = null
        bus.value = "b"
        bus.removeObserver(lateObserver)
        bus.value = "c"
        assertEquals(listOf("a", "b", "c"), early)
        assertEquals(listOf("b"), late)
    }
}
