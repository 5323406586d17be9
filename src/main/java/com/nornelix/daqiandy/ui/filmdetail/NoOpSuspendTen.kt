/*
 * Private suspend function that does nothing and never actually suspends.
 */
package com.nornelix.daqiandy.ui.filmdetail

private suspend inline fun noOpSuspendTen() { }
