/*
 * Switches an AdUnlockDialogFragment's unlock area to its unlocked look: background, unlock icon,
 * free-watch text and gold text colour. The scope parameter is ignored.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import kotlinx.coroutines.CoroutineScope

internal class UnlockAdUiCoroutine(
    private val viewHolder: AdUnlockDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewHolder.binding.adUnlockLayout.setBackgroundResource(R.drawable.shape_film_ad_play)
        viewHolder.activity?.let {
            AppHelper.loadResourceImage(viewHolder.binding.imgAdPlay, it, R.drawable.ic_film_ad_unlock)
        }
        viewHolder.binding.adUnlockText.text = viewHolder.getString(R.string.unlocked_watch_free)
        // requireActivity throws if the fragment is detached, though the icon step above is
        // skipped when activity is null.
        viewHolder.binding.adUnlockText.setTextColor(viewHolder.requireActivity().getColor(R.color.color_ffe291))
    }
}
