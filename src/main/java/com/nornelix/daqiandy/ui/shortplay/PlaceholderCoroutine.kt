/*
 * Top-level function with an empty body that does nothing when called.
 */
package com.nornelix.daqiandy.ui.shortplay

fun placeholderTask() {

}
