/*
 * A suspend lambda with an empty body; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

val idleSuspend: suspend () -> Unit = {
}
