/*
 * One class serves as four callbacks chosen by action. Actions 0 to 2 expect a TextView click and
 * submit dislike reason 1, 2 or 3 through the dialog, and any other action handles a
 * DislikeResult. Both result paths dismiss the dialog first. On failure, the listener (cast to
 * HomePageFragment) clears its popupDialog and shows the message unless it is blank. On success it
 * logs collection event 6 with the category id, adds the id to a string set in the
 * "category_dislike_sp" MMKV store under the fragment's dislike key, and shows a toast. It then
 * removes the category's row from the home adapter and refreshes the list decorations, hidden
 * footer and banner.
 */
package com.nornelix.daqiandy.ui.homepage.dislike

import app.analytics.EventTracker
import android.widget.TextView
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.hugewaves.vidiwave.R
import com.tencent.mmkv.MMKV
import app.util3.AppHelpers

internal class DislikeActionCallback(
    private val dialog: CategoryDislikeFragmentDialog,
    private val action: Int
) : Function1<Any, Unit> {
    override fun invoke(argument: Any) {
        when (action) {
            0 -> {
                // The cast only checks the argument's type; the text view itself is never used.
                argument as TextView
                dialog.submitDislike(1)
            }

            1 -> {
                argument as TextView
                dialog.submitDislike(2)
            }

            2 -> {
                argument as TextView
                dialog.submitDislike(3)
            }

            else -> {
                val result = argument as DislikeResult
                dialog.dismiss()
                if (!result.success) {
                    // With a null listener this block is skipped, so popupDialog on the fragment
                    // is not cleared.
                    dialog.listener?.let { listener ->
                        val message = result.message
                        val targetFragment = listener as HomePageFragment
                        targetFragment.popupDialog = null
                        if (!message.isBlank()) {
                            AppHelpers.showFragmentMessage(targetFragment, message)
                        }
                    }
                } else {
                    dialog.listener?.let { listener ->
                        val categoryId = dialog.categoryId
                        val adapterPosition = dialog.adapterPosition
                        val targetFragment = listener as HomePageFragment
                        EventTracker.trackCollectionEvent(
                            6,
                            categoryId.toString(),
                        )
                        MMKV.mmkvWithID("category_dislike_sp", 2).let { mmkv ->
                            val spKey = targetFragment.getDislikeKey()
                            val blocked = mmkv.decodeStringSet(spKey, emptySet())
                            // A fresh mutable copy is written back whole, and because it is a set,
                            // an id that is already hidden is stored only once.
                            val mutableSet = (blocked ?: emptySet()).toMutableSet()
                            mutableSet.add(categoryId.toString())
                            mmkv.encode(spKey, mutableSet)
                        }
                        AppHelpers.showFragmentToast(targetFragment, R.string.hidden_for_you)
                        val homeAdapter = targetFragment.homeAdapter
                        val adapterData = homeAdapter.data
                        // Search by id when the remembered position no longer holds this category.
                        val index = if (adapterPosition in 0 until adapterData.size &&
                            adapterData[adapterPosition].category?.id == categoryId
                        ) {
                            adapterPosition
                        } else {
                            adapterData.indexOfFirst { it.category?.id == categoryId }
                        }
                        // An index of -1 means the category is no longer listed, so the adapter
                        // and views are left unchanged.
                        if (index >= 0) {
                            homeAdapter.removeAt(index)
                            targetFragment.binding.rvCategoryContents.invalidateItemDecorations()
                            targetFragment.updateHiddenFooter()
                            targetFragment.updateBannerView()
                        }
                        targetFragment.popupDialog = null
                    }
                }
            }
        }
    }
}
