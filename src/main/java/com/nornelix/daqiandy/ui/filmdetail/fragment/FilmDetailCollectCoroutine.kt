/*
 * Logs a failed audio-track selection and, on the main thread, tells the user through the
 * resolution sheet.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.AppHelper
import app.util3.AppHelpers

class FilmDetailCollectCoroutine(private val sheet: ResolutionTrackSheet) {

	suspend operator fun invoke(it: ApiException) {
		withContext(Dispatchers.Main) {
			AppHelper.logInfoTagged(it.toString())
			// getString needs an attached sheet, so nothing is shown once it has been detached.
			if (sheet.isAdded) {
				AppHelpers.showFragmentMessageResult(sheet, sheet.getString(R.string.select_audio_error))
			}
		}
	}
}
