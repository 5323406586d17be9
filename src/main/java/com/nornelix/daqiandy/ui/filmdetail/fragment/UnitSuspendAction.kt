/*
 * Private suspending no-argument lambda whose body does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

private val unitUnitSuspendAction: suspend () -> Unit = { }
