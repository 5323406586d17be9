/*
 * Holds a suspend lambda that returns at once and does nothing.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

val NoOpSuspendAction: (suspend () -> Unit) = { }
