package app.support2

import androidx.lifecycle.MutableLiveData

/** A view model's stream of values for the screen: LiveData that any thread may post to. */
open class EventSource<T> : MutableLiveData<T>()
