package com.nornelix.daqiandy.ui.download

import android.widget.PopupWindow
import android.widget.Toast
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.hugewaves.vidiwave.R

// Loads the received film. Without a message the film is set to status 6 and the transfer service
// is started; an insufficient storage message shows a dialog and disconnects; an "already exists"
// message shows a skip/overwrite dialog; any other message is shown as a throttled toast before
// disconnecting.
suspend fun ImportResultHandler(
    fragment: WifiDirectFragment,
    filmEntity: FilmEntity,
    subtitles: List<SubtitleEntity>,
    payload: WifiDirectFragment.WifiDirectTransferPayload,
) {
    fragment.run {
        // This suspends until the lookup finishes; a null result means the film can be received.
        val errorMessage = FilmEntityLoadLambda(this@run, filmEntity)
        if (errorMessage == null) {
            viewModel.deleteEpisode(6, filmEntity)
            WifiDirectFragment.startTransferService(this, filmEntity, subtitles, payload.originPk)
            return
        }
        // Messages are matched against the same localized strings, so filmById must return exactly
        // these resources to hit a branch.
        if (errorMessage == getString(R.string.bluetooth_receive_insufficient_storage)) {
            ConfirmDialogFragment().showDialog(
                childFragmentManager,
                content = getString(R.string.bluetooth_receive_insufficient_storage),
                confirmText = getString(R.string.tip_konw),
            )
            wifiDirectUtils.disconnect()
            return
        }
        if (errorMessage == getString(R.string.video_already_exists)) {
            // originPk is read now, so the dialog callback uses this payload's value.
            val originPk = payload.originPk
            ConfirmDialogFragment().showDialog(
                childFragmentManager,
                content = getString(R.string.video_already_exists),
                cancelListener = object : CancelListener {

                    // Skipping only disconnects; overwriting replaces episode 6 and starts the
                    // transfer, like the null case.
                    override fun cancel() {
                        wifiDirectUtils.disconnect()
                    }
                },
                confirmListener = object : OnConfirmCallback {

                    override fun confirm() {
                        viewModel.deleteEpisode(6, filmEntity)
                        WifiDirectFragment.startTransferService(
                            this@run,
                            filmEntity,
                            subtitles,
                            originPk,
                        )
                    }
                },
                cancelText = getString(R.string.bluetooth_receive_exists_skip),
                confirmText = getString(R.string.bluetooth_receive_exists_overwrite),
            )
            // No disconnect here; the dialog callbacks decide whether the connection ends.
            return
        }
        // An empty message shows no toast but still falls through to disconnect.
        if (errorMessage.isNotEmpty()) {
            // Any toast at most every 500 ms, the same message at most every 3 s
            val currentTime = System.currentTimeMillis()
            val timeDifference = currentTime - CommonUtils.lastToastTime
            val samePayload = errorMessage == CommonUtils.lastToastMessage
            // For example, the same text 1 s after the last toast is skipped, while different text
            // is shown.
            if (timeDifference >= 500L && (timeDifference >= 3000L || !samePayload)) {
                Toast.makeText(AppContextHelper.getApp(), errorMessage, Toast.LENGTH_LONG).show()
                // The time and text are recorded only when a toast is shown, so throttling counts
                // from the last visible toast.
                CommonUtils.lastToastTime = currentTime
                CommonUtils.lastToastMessage = errorMessage
            }
        }
        wifiDirectUtils.disconnect()
    }
}
