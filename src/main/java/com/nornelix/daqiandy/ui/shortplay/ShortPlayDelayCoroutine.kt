/*
 * An empty suspend function, passed by ShortVideoPlayAction's share branch as a launch lambda.
 */
package com.nornelix.daqiandy.ui.shortplay

internal suspend fun shortPlayDelayCoroutine() { }
