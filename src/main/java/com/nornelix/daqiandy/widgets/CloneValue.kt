package com.nornelix.daqiandy.widgets

/**
 * The mute state of an [AudioImageView], kept apart from the view so that the view that replaces
 * it on a fullscreen switch can take it over: whether the start state was worked out yet, and
 * whether the sound is muted.
 */
class CloneValue {
    var initialized = false
    var selected = false
}
