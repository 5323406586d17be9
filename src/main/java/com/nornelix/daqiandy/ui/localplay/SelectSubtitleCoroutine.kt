/*
 * Picks the first usable subtitle in viewModel.subtitles, marks it selected and applies its
 * language.
 */
package com.nornelix.daqiandy.ui.localplay

import kotlinx.coroutines.CoroutineScope
import app.logging2.AppHelper
import java.io.File

class SelectSubtitleCoroutine(private val viewModel: LocalPlayViewModel) {

    operator fun invoke(): suspend CoroutineScope.() -> Unit = {
        // only the first subtitle with an existing local file gets selected
        var isBool = true
        for (subtitle in viewModel.subtitles) {
            val localUrl = subtitle.url
            // Usable means non-null languageId, title and url plus an existing file; after the
            // first match isBool blocks further selections, and the other entries keep their
            // isSelected value.
            if (subtitle.languageId != null && subtitle.title != null && localUrl != null && File(localUrl).exists() && isBool) {
                AppHelper.logInfoTagged("localurl===" + (subtitle.url ?: "null"))
                subtitle.isSelected = true
                viewModel.applySubtitle(subtitle.languageId!!)
                isBool = false
            }
        }
    }
}
