package com.nornelix.daqiandy.ui.mine

/**
 * Runs after a login that an "add" entry of the mine tab started: entries 1 and 2 of the watch
 * list go on to adding films, entries 5 and 6 of the collection row to adding collections.
 */
class MineLoginCallback(private val fragment: MineFragment, private val entry: Int) : () -> Unit {
    override fun invoke() {
        when (entry) {
            1, 2 -> fragment.viewModel.toWatchHistory(fragment.activity)
            else -> fragment.viewModel.toMyCollection(fragment.activity)
        }
    }
}
