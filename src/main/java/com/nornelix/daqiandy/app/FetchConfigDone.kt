/*
 * Builds a suspend job with no arguments whose body is empty.
 */
package com.nornelix.daqiandy.app

fun FetchConfigDone(): suspend () -> Unit = { }
