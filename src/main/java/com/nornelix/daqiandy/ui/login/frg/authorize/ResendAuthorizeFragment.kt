/*
 * Drives the send/resend authorize button from the host activity's AuthorizeOtherDeviceViewModel,
 * while its own BaseViewModel is only a placeholder. During initData it logs an event, sets the
 * button to the enabled send state, binds the countdown LiveData to the button, observes
 * nextStepEvent through FilterActionLambda(4) and calls initCountDown. A click then either resends
 * the current permit or applies for a new one.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import androidx.fragment.app.viewModels
import app.analytics.EventTracker
import app.view.hooks.installSafeClick
import app.binding.FragmentAuthorizeOtherDeviceTip2Binding
import logging.LogUtil
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.filter.FilterActionLambda
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.hugewaves.vidiwave.R

class ResendAuthorizeFragment : BaseMvvmFragment<FragmentAuthorizeOtherDeviceTip2Binding, BaseViewModel>() {

    private val fragmentViewModel: BaseViewModel by viewModels()

    override val viewModel: BaseViewModel get() = fragmentViewModel

    /**
     * Returns null unless the fragment is attached to an AuthorizeOtherDeviceActivity, so every
     * call through it below does nothing when the fragment is detached or hosted elsewhere.
     */
    fun findViewModel(): AuthorizeOtherDeviceViewModel? {
        return (if (isAdded && activity != null && activity is AuthorizeOtherDeviceActivity) (activity as AuthorizeOtherDeviceActivity?) else null)?.viewModel
    }

    override fun initData() {
        EventTracker.logAuthEvent(3, findViewModel()?.type ?: -1)
        binding.sendAuthorize.text = getString(R.string.send)
        binding.sendAuthorize.isEnabled = true
        binding.sendAuthorize.isSelected = true
        findViewModel()?.countdown?.observe(this, FunctionObserverAdapter({ i ->
            if ((i as Int) > 0) {
                binding.sendAuthorize.text = getString(R.string.resend_1_ss, i.toString())
                binding.sendAuthorize.isEnabled = false
                binding.sendAuthorize.isSelected = false
            } else {
                binding.sendAuthorize.text = getString(R.string.send)
                binding.sendAuthorize.isEnabled = true
                binding.sendAuthorize.isSelected = true
            }
        }, 10))
        findViewModel()?.nextStepEvent?.observe(this, FunctionObserverAdapter(FilterActionLambda(4), 10))
        findViewModel()?.initCountDown()
        installSafeClick({
            EventTracker.logAuthEvent(4, findViewModel()?.type ?: -1)
            val viewModel = findViewModel()
            if (viewModel != null) {
                // With a permitId the existing permit is resent; without one a new application is
                // made, but only if at least one of email, mobile or mobileArea is set.
                if (viewModel.permitId != null) {
                    LogUtil.log("AuthorizedOtherDeviceVi", "resendOriginalPermit has requestId")
                    viewModel.launch({ viewModel.resendOriginalPermitAction() }, {}, {})
                } else {
                    LogUtil.log("AuthorizedOtherDeviceVi", "resendOriginalPermit not requestId")
                    if (viewModel.email == null && viewModel.mobile == null && viewModel.mobileArea == null) {
                        LogUtil.log("AuthorizedOtherDeviceVi", "resendOriginalPermit email mobile mobileArea is null")
                    } else {
                        LogUtil.log("AuthorizedOtherDeviceVi", "resendOriginalPermit email mobile mobileArea is not null")
                        viewModel.applyOriginalPermit()
                    }
                }
            }
        }, binding.sendAuthorize)
    }
}
