package app.state

import androidx.lifecycle.MutableLiveData

/** Holds the live data that a state is published through. */
class LiveStateHolder(@JvmField val liveData: MutableLiveData<Any?>)
