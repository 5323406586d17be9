/*
 * Builds intents for VideoContentActivity, packing each argument as a string-keyed extra. One
 * entry point starts the screen directly from any context. The other starts it from a fragment
 * that waits for a result.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Helper utilities for starting [VideoContentActivity].
 */
object VideoContentLauncher {

    /**
     * Returns silently when the context or filmId is null, so callers may pass nullable values.
     * Defaults such as -1 for the history resolution and language are sent exactly as given.
     */
    fun startVideoActivity(
        context: Context?,
        filmId: Long?,
        isFull: Boolean = false,
        episodeId: Long = 0L,
        currentPosition: Long = 0L,
        playerRelease: Boolean = true,
        homeOpen: Int = 1,
        ignoreSeasonCache: Boolean = false,
        historyTime: Long = 0L,
        historyResolution: Int = -1,
        historyLanguageId: Int = -1,
        inputType: String,
        needBuy: Boolean = false
    ) {
        if (context == null || filmId == null) return
        val intent = Intent(context, VideoContentActivity::class.java).apply {
            putExtra("film_id", filmId)
            putExtra("is_full", isFull)
            putExtra("episode_id", episodeId)
            putExtra("currentPosition", currentPosition)
            putExtra("player_release", playerRelease)
            putExtra("home_open", homeOpen)
            putExtra("ignore_season_cache", ignoreSeasonCache)
            putExtra("history_time", historyTime)
            putExtra("history_resolution", historyResolution)
            putExtra("history_languageId", historyLanguageId)
            putExtra("input_type", inputType)
            putExtra("need_buy", needBuy)
        }
        context.startActivity(intent)
    }

    /**
     * Sends only the film, full-screen, no-ads and input-type extras. Unlike the other entry
     * point, a null filmId throws instead of returning, once a context exists.
     */
    fun startVideoActivityForResult(
        fragment: Fragment?,
        filmId: Long?,
        isFull: Boolean,
        noPlayAds: Boolean,
        inputType: String
    ) {
        if (fragment?.context == null) return
        val intent = Intent(fragment.requireContext(), VideoContentActivity::class.java).apply {
            putExtra("film_id", filmId!!)
            putExtra("is_full", isFull)
            putExtra("no_Play_Ads", noPlayAds)
            putExtra("input_type", inputType)
        }
        // The result comes back to this fragment's onActivityResult with request code 1002.
        fragment.startActivityForResult(intent, 1002)
    }
}
