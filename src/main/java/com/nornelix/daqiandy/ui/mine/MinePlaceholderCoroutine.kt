/*
 * Declares a view-model setup extension on the fragment whose body is empty, so calling it does
 * nothing.
 */
package com.nornelix.daqiandy.ui.mine

fun MineFragment.initViewModel() {
}
