/*
 * Unstarted: nothing in the app constructs or calls SuspendPairAction, and it reads AppEvent and its event package, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import app.event.AppEvent

/** 收到事件后不做任何处理的挂起回调 */
val emptyEventAction: suspend (AppEvent) -> Unit = {}
