/*
 * Runs the "authorize other device" tip step on the activity's shared view model: it logs a view
 * event, keeps the send button in step with that model's countdown, and sends a permit request on
 * click. When the model posts nextStepEvent, the fragment hides itself and shows
 * ResendAuthorizeFragment on the back stack. All of this is skipped silently if the host is not
 * AuthorizeOtherDeviceActivity.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import androidx.fragment.app.viewModels
import app.analytics.EventTracker
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.base.BaseViewModel
import com.hugewaves.vidiwave.R
import app.binding.AuthorizeTipBinding
import app.view.hooks.installSafeClick

class AuthorizeOtherDeviceFragment() : BaseMvvmFragment<AuthorizeTipBinding, BaseViewModel>() {

    private val fragmentViewModel: BaseViewModel by viewModels()

    override val viewModel: BaseViewModel get() = fragmentViewModel

    /**
     * Null when the fragment is detached or hosted by another activity, so each use below quietly
     * does nothing in that case.
     */
    private val otherDeviceViewModel: AuthorizeOtherDeviceViewModel?
        get() = if (isAdded && activity is AuthorizeOtherDeviceActivity) (activity as AuthorizeOtherDeviceActivity).viewModel else null

    override fun initData() {
        EventTracker.logAuthEvent(1, otherDeviceViewModel?.type ?: -1)
        otherDeviceViewModel?.nextStepEvent?.observe(this) {
            activity?.apply {
                val transaction = supportFragmentManager.beginTransaction()
                val fragmentOther2 = ResendAuthorizeFragment()

                // Reusing the fragment found by tag keeps a repeat event from adding a second copy
                // of the next step.
                val authorizeFragment =
                    supportFragmentManager.findFragmentByTag("AuthorizeOther2")
                if (authorizeFragment == null) {
                    transaction.hide(this@AuthorizeOtherDeviceFragment)
                        .add(R.id.root_view, fragmentOther2, "AuthorizeOther2")
                        .addToBackStack(null)
                        .commit()
                } else {
                    transaction.hide(this@AuthorizeOtherDeviceFragment)
                        .show(authorizeFragment)
                        .addToBackStack(null)
                        .commit()
                }
            }


        }

        // Enabled by default; the countdown observer overrides this while seconds remain.
        binding.tvNext.isEnabled = true
        binding.tvNext.isSelected = true
        otherDeviceViewModel?.countdown?.observe(this) {
            if (it > 0) {
                // For example, a value of 42 gives the send label plus "(42s)" and keeps the
                // button unclickable.
                binding.tvNext.text = getString(R.string.send) + "(" + it + "s)"
                binding.tvNext.isEnabled = false
                binding.tvNext.isSelected = false
            } else {
                binding.tvNext.text = getString(R.string.send)
                binding.tvNext.isEnabled = true
                binding.tvNext.isSelected = true
            }
        }
        binding.tvContent.text = getString(R.string.authorize_other_device_step_tip1, getString(R.string.app_name))
        binding.tvNext.installSafeClick {
            EventTracker.logAuthEvent(2, otherDeviceViewModel?.type ?: -1)
            otherDeviceViewModel?.applyOriginalPermit()
        }

        // Called after the observers are attached; it resumes any countdown saved from an earlier
        // request.
        otherDeviceViewModel?.initCountDown()
    }

}
