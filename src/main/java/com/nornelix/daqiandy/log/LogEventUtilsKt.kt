/*
 * Adds param, which stores value under key and replaces any value already held for that key.
 */
package com.nornelix.daqiandy.log

import java.util.HashMap

inline fun <T> MutableMap<String, T>.param(key: String, value: T) {
    this[key] = value
}
