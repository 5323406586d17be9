package com.nornelix.daqiandy.widgets.player

/** The level of a playback trace line in the online log. */
enum class HostFragment {
    INFO,
    WARN,
    ERROR
}
