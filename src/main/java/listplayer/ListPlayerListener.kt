package listplayer

/**
 * What a list player tells its owner: the index of the row on screen changed, the page in view
 * changed (and whether it asks for more rows), and the player was released.
 */
interface ListPlayerListener {
    fun onIndexChanged(newIndex: Int)

    fun onPageChanged(position: Int, isLoadMore: Boolean)

    fun onReleased()
}
