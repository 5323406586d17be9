/*
 * Unstarted: nothing in the app constructs or calls AudioSelectHandler, and it reads DownloadCacheNavigator, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import navigation.DownloadCacheNavigator

/**
 * One handler for three actions chosen by kind: 0 opens the download cache screen, 1 stores obj as
 * the index and reloads content, and any other kind reads obj as a click type.
 */
class AudioSelectHandler(
    val owner: DownloadSheetFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // Opens the download cache screen, then closes the sheet.
                val self = owner
                val activity = self.activity
                // With no activity attached, navigation is skipped, but the sheet is still
                // dismissed.
                if (activity != null) {
                    DownloadCacheNavigator.open(0, activity)
                }
                self.dismiss()
            }

            1 -> {
                val self = owner
                self.index = obj as Int?
                self.loadContent()
            }

            else -> {
                val clickType = obj as Int?
                val self = owner
                when (clickType) {
                    0 -> {
                        // A selectedIndex of -1 means no row is selected, so nothing is marked.
                        if (self.selectedIndex != -1) {
                            self.items[self.selectedIndex].apply {
                                state = 2
                            }
                            self.adapter?.notifyItemChanged(self.selectedIndex)
                        }
                    }

                    1 -> {
                        // Every item is set to 4 first, so that only the selected item ends up at
                        // 2.
                        self.items.forEach {
                            it.apply {
                                state = 4
                            }
                        }
                        if (self.selectedIndex != -1) {
                            self.items[self.selectedIndex].apply {
                                state = 2
                            }
                        }
                        self.adapter?.notifyDataSetChanged()

                    }

                    else -> {}
                }
            }
        }
    }
}
