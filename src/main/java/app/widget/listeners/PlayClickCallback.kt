package app.widget.listeners

/** Told when the list player's play (reload) control is clicked. */
interface PlayClickCallback {
    fun onPlayClick()
}
