/*
 * Observes playback state events and dismisses the held share dialog only when an event has state
 * 1 and its dialog is non-null and showing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.analytics.PlaybackStateEvent
import androidx.lifecycle.Observer
import com.nornelix.daqiandy.ui.share.ShareContentDialog

class DismissDialogObserver(
    val shareDialog: ShareContentDialog,
    val mode: Int
) : Observer<PlaybackStateEvent> {
    override fun onChanged(it: PlaybackStateEvent) {
        // Every mode dismisses the share dialog the same way.
        if (it.state == 1 && shareDialog.dialog?.isShowing == true) shareDialog.dismiss()
    }
}
