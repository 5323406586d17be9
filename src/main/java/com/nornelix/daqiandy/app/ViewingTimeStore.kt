/*
 * Returns a suspend job with no arguments whose body is empty.
 */
package com.nornelix.daqiandy.app

fun ViewingTimeStore(): suspend () -> Unit = { }
