/*
 * A suspend function with an empty body, so a call returns immediately.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun NoopCoroutine() {}
