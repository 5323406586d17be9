package com.nornelix.daqiandy.config

/** App-wide play settings read by the screens that open films. */
object AppConfig {
    /** Whether a film opened from a home banner starts playing at once, whatever the banner asks. */
    var autoPlayEnabled = false
}
