/*
 * Shows three privacy switches for the account, fills them from fetched account info, and sends
 * each switch change the user makes to the repository. initData first starts a fetch in the view
 * model's launch and posts the result to infoMsgLiveData. The observer then sets the switches from
 * userSecrecyConfig. Each switch listener turns its checked state into 1 or 0 and calls a
 * different repository update, and any error posts its message to toastStr.
 */
package com.nornelix.daqiandy.ui.personal.setting

import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.media3.exoplayer.f_2
import app.binding.PersonalHomeSettingBinding
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.requestBody.PersonalSettingBody
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick

class PersonalHomePageSettingActivity : BaseMvvmActivity<PersonalHomeSettingBinding, SettingViewModel>() {

    /**
     * Supplies the repository, launch and the LiveData fields that the fetch, the observer and all
     * three switch handlers share.
     */
    override val viewModel: SettingViewModel by viewModels()

    override fun initData() {
        binding.titleBar.tvTitle.text = getString(R.string.personal_settintg_title)
        installSafeClick({ finish() }, binding.titleBar.llBack)

        // Load the current privacy settings of the user
        viewModel.launch({
            val result = viewModel.repository.fetchAccountInfo()
            if (result is Success) {
                // A Success with null data posts nothing, so the switches keep their layout state.
                result.data?.let { viewModel.infoMsgLiveData.postValue(it) }
            } else if (result is ErrorResult) {
                val exception = result.exception
                f_2.u("loadProjectTree: ResState.===", exception)
                viewModel.toastStr.postValue(exception.msg)
            }
        }, {}, {})

        viewModel.infoMsgLiveData.observe(this) { data ->
            data.userSecrecyConfig?.let {
                // Only a value of exactly 1 checks a switch; 0 or any other number unchecks it,
                // and a null userSecrecyConfig leaves all three untouched.
                binding.switchVideoLooked.isChecked = it.watchHistoryPower == 1
                binding.switchVideo.isChecked = it.movieLibraryPower == 1
                binding.switchVideoLike.isChecked = it.likeMoviePower == 1
            }
        }

        binding.switchVideoLooked.setOnCheckedChangeListener { buttonView: CompoundButton, checked: Boolean ->
            if (buttonView.isPressed) {
                // For example, checked true gives a body of 1 and false gives 0, matching the == 1
                // read in the observer.
                val body = PersonalSettingBody(if (checked) 1 else 0)
                viewModel.launch({
                    val result = viewModel.repository.updatePersonalSetting(body)
                    // On error the switch is not turned back; only the message is posted, so the
                    // switch can differ from the stored value.
                    if (result is ErrorResult) {
                        val exception = result.exception
                        f_2.u("loadProjectTree: ResState.===", exception)
                        viewModel.toastStr.postValue(exception.msg)
                    }
                }, {}, {})
            }
        }

        binding.switchVideo.setOnCheckedChangeListener { buttonView: CompoundButton, checked: Boolean ->
            if (buttonView.isPressed) {
                val body = PersonalSettingBody(if (checked) 1 else 0)
                viewModel.launch({
                    // The library switch uses this separate repository call, though its body is
                    // built the same way.
                    val result = viewModel.repository.updatePersonalSettingAlt(body)
                    if (result is ErrorResult) {
                        val exception = result.exception
                        f_2.u("loadProjectTree: ResState.===", exception)
                        viewModel.toastStr.postValue(exception.msg)
                    }
                }, {}, {})
            }
        }

        binding.switchVideoLike.setOnCheckedChangeListener { buttonView: CompoundButton, checked: Boolean ->
            if (buttonView.isPressed) {
                val body = PersonalSettingBody(if (checked) 1 else 0)
                viewModel.launch({
                    // The liked-movies switch sends its body through updatePersonalInfo.
                    val result = viewModel.repository.updatePersonalInfo(body)
                    if (result is ErrorResult) {
                        val exception = result.exception
                        f_2.u("loadProjectTree: ResState.===", exception)
                        viewModel.toastStr.postValue(exception.msg)
                    }
                }, {}, {})
            }
        }
    }
}
