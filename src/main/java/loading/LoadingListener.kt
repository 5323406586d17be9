package loading

/** Told when a player starts or stops loading. */
interface LoadingListener {
    fun onLoadingChanged(isLoading: Boolean)
}
