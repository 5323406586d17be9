/*
 * Declares a cache-loading extension on the view model whose body is empty, so calling it does
 * nothing.
 */
package com.nornelix.daqiandy.ui.mine

fun MineViewModel.loadCacheData() {
}
