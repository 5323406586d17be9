/*
 * A suspend lambda with an empty body; calling it returns at once.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

val idleRefresh: suspend () -> Unit = {
}
