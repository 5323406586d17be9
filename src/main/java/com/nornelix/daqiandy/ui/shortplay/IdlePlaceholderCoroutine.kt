/*
 * Top-level function with an empty body, so calling it does nothing.
 */
package com.nornelix.daqiandy.ui.shortplay

fun idleTask() {

}
