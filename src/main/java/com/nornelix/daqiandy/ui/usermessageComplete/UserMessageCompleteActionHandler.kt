/*
 * Runs one action of the profile-completion screen, chosen by the type fixed at construction.
 * Types 0, 3 and 6 act on the UI directly: the gender picker, closing the screen and pasting the
 * clipboard into the invite field. Types 1 and 2 launch repository calls through the activity's
 * ViewModel and report back by posting to its LiveData fields. Types 4, 5 and the fallback read
 * their argument as a nickname list, a Boolean flag or a String. The handler reads and writes the
 * activity's viewModel, binding, adapter and requestCode, so these must be set up before invoke
 * runs.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import app.analytics.EventTracker
import android.view.View
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.NameCommendList
import com.hugewaves.vidiwave.R
import dialog.GenderPickerDialog
import okhttp3.MultipartBody
import app.store.UserSession
import app.support2.LiveEventBus2

class UserMessageCompleteActionHandler(
    private val activity: UserMessageCompleteActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val genderPickerDialog = GenderPickerDialog()
                genderPickerDialog.show(activity.supportFragmentManager, "gender1")
                // Each gender chosen in the dialog is passed on to the activity's onGenderPicked.
                genderPickerDialog.listener = { activity.onGenderPicked(it) }
            }
            1 -> {
                val viewModel = activity.viewModel
                val age = activity.binding.etAge.text.trim().toString()
                val requestCode = activity.requestCode
                val nickName = activity.binding.etName.text.trim().toString()
                val inviteCode = activity.binding.tvCopyCode.text.trim().toString()
                // The limit applies to the trimmed name: 26 characters pass, while 27 set
                // nameTooLong and no request is sent.
                if (nickName.length > 26) {
                    viewModel.nameTooLong.value = true
                } else {
                    // Gender, age, nickname and invitation code go as multipart form fields, and
                    // age is sent as the raw trimmed text, not a parsed number.
                    val requestBody = MultipartBody.Builder().apply {
                        setType(MultipartBody.FORM)
                        addFormDataPart("gender", viewModel.gender.toString())
                        addFormDataPart("age", age)
                        addFormDataPart("nickname", nickName)
                        inviteCode?.let { addFormDataPart("invitationCode", it) }
                    }.build()
                    viewModel.launch(block = {
                        when (val result = viewModel.repository.value.updateUserInfo(requestBody)) {
                            is Success -> {
                                val nameCommend = result.data
                                // A missing result or an empty suggestion list counts as success
                                // and completes the profile; otherwise the suggestions go to
                                // listLiveData and the stored user is left unchanged.
                                if (nameCommend?.recommendNicknames.isNullOrEmpty()) {
                                    val user = UserSession.getCurrentUser()!!
                                    user.gender = viewModel.gender
                                    user.userInfoIsInitialized = 1
                                    UserSession.saveUser(user)
                                    // The login_success event carries the request code, or 1 when
                                    // that code is null.
                                    LiveEventBus2.get("login_success")
                                        .postValue(requestCode ?: 1)
                                    EventTracker.reportAppNewUser(user.uid, user.isRegister, viewModel.loginType)
                                    // The extra login event with value 3 is logged only when an
                                    // invitation code was entered.
                                    if (!inviteCode.isNullOrEmpty()) {
                                        EventTracker.logLoginSuccess(3)
                                    }
                                    viewModel.completeEvent.postValue(true)
                                } else {
                                    viewModel.listLiveData.postValue(nameCommend)
                                }
                            }
                            is ErrorResult -> {
                                // A failed result and an error raised during the launch both end
                                // up as the same toast message.
                                viewModel.toastStr.postValue(result.exception.msg)
                            }
                            else -> { }
                        }
                    }, error = {
                        viewModel.toastStr.postValue(it.msg)
                    }, complete = {})
                }
            }
            2 -> {
                val viewModel = activity.viewModel
                val requestCode = activity.requestCode
                // Sends no form data, unlike type 1: a successful fetch marks the stored user
                // initialized and completes without touching gender or the invite event.
                viewModel.launch(block = {
                    when (val result = viewModel.repository.value.fetchRecommendNicknames()) {
                        is Success -> UserSession.getCurrentUser()?.let {
                            it.userInfoIsInitialized = 1
                            UserSession.saveUser(it)
                            LiveEventBus2.get("login_success")
                                .postValue(requestCode ?: 1)
                            EventTracker.reportAppNewUser(it.uid, it.isRegister, viewModel.loginType)
                            viewModel.completeEvent.postValue(true)
                        }
                        is ErrorResult -> {
                            viewModel.toastStr.postValue(result.exception.msg)
                        }
                        else -> { }
                    }
                }, error = {
                    viewModel.toastStr.postValue(it.msg)
                }, complete = {})
            }
            3 -> {
                activity.finish()
            }
            4 -> {
                // A null argument, or a list with no suggestions, leaves the screen as it is.
                val nameCommend = arg as NameCommendList?
                if (nameCommend != null) {
                    val recommendNicknames = nameCommend.recommendNicknames
                    if (recommendNicknames != null && recommendNicknames.isNotEmpty()) {
                        // The selection is cleared before the new list goes in, so no earlier row
                        // stays highlighted.
                        activity.adapter.selectedPosition = null
                        activity.adapter.setList(recommendNicknames)
                        // The name text watcher later hides the exists hint and restores the
                        // background, but it leaves this suggestion row visible.
                        activity.binding.llExistView.visibility = View.VISIBLE
                        activity.binding.tvNameExist.visibility = View.VISIBLE
                        activity.binding.ctName.setBackgroundResource(R.drawable.shape_edit_bg_exist)
                        EventTracker.trackEditProfileNicknameClick(0)
                    }
                }
            }
            5 -> {
                // Only true shows the error; hiding it again is left to the name text watcher.
                val isError = arg as Boolean
                if (isError) {
                    activity.binding.tvNameError.visibility = View.VISIBLE
                }
            }
            6 -> {
                // The clipboard text replaces whatever invitation code the field already holds.
                val generatedCode = com.bumptech.glide.ClipboardUtils.getText()
                activity.binding.tvCopyCode.setText(generatedCode)
            }
            else -> {
                // Any type above 6 or below 0 treats the argument as the invitation code to fill
                // in.
                val code = arg as String
                activity.binding.tvCopyCode.setText(code)
            }
        }
    }
}
