/*
 * Bottom sheet asking the user to watch an ad before downloading. Cancel only dismisses, while the
 * ad button dismisses and then confirms through dialogListener.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.DialogInterface
import app.binding.DownloadAdFragmentBinding
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.hugewaves.vidiwave.R

class WatchAdsDialogFragment :
    BaseBootSheetDialogFragment<DownloadAdFragmentBinding>() {

    var dialogListener: ConfirmCallback? = null

    override fun initData() {
        super.initData()
        binding.adPlayer.text = getString(R.string.watch_ads)
        binding.content.text = getString(R.string.after_ad_you_can_download_video)
    }

    override fun initListener() {
        super.initListener()
        binding.adCancel.setOnClickListener {
            dismiss()
        }

        binding.adPlayer.setOnClickListener {
            // onDismiss sets dialogListener to null, so the listener is read first and can still
            // confirm after the sheet closes.
            val listener = dialogListener
            dismiss()
            listener?.onConfirm()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener = null
    }
}
