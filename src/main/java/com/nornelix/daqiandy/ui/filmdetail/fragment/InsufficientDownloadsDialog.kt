/*
 * A bottom-sheet dialog shown when downloads are insufficient, offering pay and subscribe buttons.
 * onCreate reads the price and movie id from the arguments. initData uses the price to build both
 * texts with a region-formatted amount and records a tracking event. Pay clicks go to
 * PaymentChannelClickListener with 0 and subscribe clicks with 1. The externally set callback is
 * released on dismiss.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.analytics.EventTracker
import app.binding.InsufficientDownloadsDialogBinding
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.ui.filmdetail.PlayRequest
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R

class InsufficientDownloadsDialog : BaseBootSheetDialogMvvmFragment<InsufficientDownloadsDialogBinding, FilmDetailSubViewModel>() {

    var price: Int? = null
    @JvmField
    var movieId: Long? = null
    @JvmField
    var callback: PlayRequest? = null

    override val viewModel: FilmDetailSubViewModel by viewModels()

    override fun initData() {
        super.initData()
        
        price?.let {
            val priceStr = RegionUtils.formatMoneyUnit(requireContext(), it.toString())
            binding.tvPayTip.text = getString(R.string.insufficient_downloads_pay_tip, priceStr)
            binding.btnPay.text = getString(R.string.insufficient_downloads_pay_button, priceStr)
        } ?: run {
            binding.tvPayTip.text = getString(R.string.insufficient_downloads_pay_tip, "")
            binding.btnPay.text = getString(R.string.insufficient_downloads_pay_button, "")
        }
        
        // movieId may still be null here if the argument was not supplied.
        EventTracker.trackMovieDetailAction(1, movieId, null, null)
    }

    override fun initListener() {
        super.initListener()
        binding.btnPay.setOnClickListener(PaymentChannelClickListener(this, 0))
        binding.btnSubscribe.setOnClickListener(PaymentChannelClickListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // takeIf keeps a missing key as null instead of getInt's default 0, so an absent price
        // leads to the blank-amount texts.
        price = arguments?.takeIf { it.containsKey(ARG_PRICE) }?.getInt(ARG_PRICE)
        movieId = arguments?.takeIf { it.containsKey(ARG_MOVIE_ID) }?.getLong(ARG_MOVIE_ID)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the callback on dismiss drops the dialog's reference to whatever was assigned.
        callback = null
    }

    companion object {
        private const val ARG_PRICE = "arg_price"
        private const val ARG_MOVIE_ID = "arg_movie_id"
    }
}
