package app.dispatch

import ads.display.AdCallback

/** An adapter of match rows that ad events are handed to. */
abstract class SoccerAdapter {
    abstract fun dispatch(event: AdCallback)
}
