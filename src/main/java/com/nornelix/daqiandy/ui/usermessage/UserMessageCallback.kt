/*
 * Holds the behaviour behind each click and LiveData observer of UserMessageActivity, chosen by
 * the type given at construction. Types 0 to 3 handle clicks on the nickname row, gender row,
 * avatar and Save. Types 4 and 5 take a picked image. Types 6 to 11 react to userInfo, editState,
 * the gender event, filePath, suggestions and finishEvent, and any other type finishes the
 * activity. Every branch runs inside with(activity), and the branches share state through the view
 * model: a gender pick sets selectedIndex, a picked image sets filePath, and type 3 reads both to
 * build the save request.
 */
package com.nornelix.daqiandy.ui.usermessage

import app.analytics.EventTracker.trackEditProfileNicknameClick
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.NameCommendList
import com.nornelix.daqiandy.utils.FileRequestBodies
import com.nornelix.daqiandy.utils.Result
import com.nornelix.daqiandy.utils.SuccessResult
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import app.media2.CallbackDelegate
import app.ui.select.BottomSelectListFragment
import gender.GenderSelectDialog
import logging.LogUtil as AppLogger
import okhttp3.MultipartBody
import java.io.File

/**
 * Implements (Any?) -> Unit so one class can serve as both click handler and observer. Each branch
 * casts p1 to what its source sends, so a mismatched argument throws ClassCastException.
 */
class UserMessageCallback(private val activity: UserMessageActivity, type: Int) : (Any?) -> Unit {

    private val type: Int = type

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                with(activity) {
                    val p0 = p1 as LinearLayout
                    // Setting editState drives type 7, which swaps to the edit row and opens the
                    // keyboard.
                    viewModel.editState.value = true
                    Unit
                }
            }

            1 -> {
                with(activity) {
                    val p0 = p1 as RelativeLayout
                    // selectedIndex is 0 for unset, 1 for male and 2 for female, as types 6 and 8
                    // set it, and it is passed to the dialog as "param1".
                    val argument = viewModel.selectedIndex
                    GenderSelectDialog().apply {
                        arguments = Bundle().apply {
                            putInt("param1", argument)
                        }
                    }.show(supportFragmentManager, "gender")
                    Unit
                }
            }

            2 -> {
                with(activity) {
                    val p0 = p1 as ImageView
                    // Two entries with ids 1 and 2, for taking and for choosing a photo. What
                    // happens on a pick is left to CallbackDelegate type 21.
                    BottomSelectListFragment().showSelectList(
                        supportFragmentManager,
                        getString(R.string.short_video_select_action_title),
                        arrayListOf(
                            BottomSelectItemBean(getString(R.string.select_take_photo), 1),
                            BottomSelectItemBean(getString(R.string.select_choose_photo), 2)
                        ),
                        CallbackDelegate(activity, 21)
                    )
                    Unit
                }
            }

            3 -> {
                with(activity) {
                    val p0 = p1 as TextView
                    val viewModel = viewModel
                    // Each field is sent only when it carries something: a gender above 0, a
                    // non-empty nickname, and an avatar file if one was picked.
                    val nickname = binding.edNickName.text.toString()
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    val gender = viewModel.selectedIndex
                    if (gender > 0) {
                        builder.addFormDataPart("gender", gender.toString())
                    }
                    if (nickname.isNotEmpty()) {
                        builder.addFormDataPart("nickname", nickname)
                    }
                    // filePath holds the last picked image, and its file goes up as "avatarFile"
                    // under its own name.
                    val value = viewModel.filePath.value
                    if (value != null) {
                        val file = File(value)
                        builder.addFormDataPart("avatarFile", file.name, FileRequestBodies.create(file))
                    }
                    // With nothing to send, for example gender 0, an empty field and no avatar,
                    // this returns without a request. Gender 2 with nickname "Ann" sends two
                    // parts.
                    if (gender <= 0 && nickname.isEmpty() && value == null) return@with
                    val body = builder.build()
                    // viewModel.launch gets the save call, an error block that toasts, and an
                    // empty third block; the entered nickname is passed along with the body.
                    viewModel.launch(
                        { saveUserInfo(viewModel, body, nickname) },
                        { toastError(viewModel, it) },
                        {}
                    )
                    Unit
                }
            }


            4 -> {
                with(activity) {
                    // Only a SuccessResult counts: its first file becomes filePath, which type 9
                    // then shows. Any other Result, or an empty file list, changes nothing.
                    val result = p1 as Result
                    if (result is SuccessResult) {
                        result.files.firstOrNull()?.let { file ->
                            viewModel.filePath.value = file.absolutePath
                        }
                    }
                    Unit
                }
            }

            // Type 5 is the capture result that launchPicker sets on imagePicker; it handles the
            // result the same way as type 4.
            5 -> {
                with(activity) {
                    val result = p1 as Result
                    if (result is SuccessResult) {
                        result.files.firstOrNull()?.let { file ->
                            viewModel.filePath.value = file.absolutePath
                        }
                    }
                    Unit
                }
            }

            6 -> {
                with(activity) {
                    val it = p1 as User
                    // Without an avatar, the first character of the nickname is shown, so "Tom"
                    // shows "T". An empty nickname shows no letter.
                    if (it.userImg.isNullOrEmpty()) {
                        binding.tvHeadDefault.text =
                            it.nickname.take(1)
                    } else {
                        AppHelper.loadImage(
                            binding.imgHead,
                            this,
                            it.userImg,
                            R.mipmap.icon_user_head,
                            68
                        )
                        // The letter placeholder is hidden only when an avatar is loaded; the
                        // other branch leaves its visibility as it was.
                        binding.tvHeadDefault.visibility = View.GONE

                    }
                    binding.tvNickName.text = it.nickname
                    // Keeps the stored gender so Save and the gender dialog start from it.
                    viewModel.selectedIndex = it.gender
                    // 0 hides both gender views; values other than 0, 1 and 2 leave them
                    // untouched.
                    when (it.gender) {
                        0 -> {
                            binding.imgGender.visibility = View.GONE
                            binding.tvGender.visibility = View.GONE
                        }

                        1 -> {
                            binding.imgGender.visibility = View.VISIBLE
                            binding.tvGender.visibility = View.VISIBLE
                            binding.tvGender.text = getString(R.string.gender_man)
                            binding.imgGender.setImageResource(R.drawable.ic_man)
                        }

                        2 -> {
                            binding.imgGender.visibility = View.VISIBLE
                            binding.tvGender.visibility = View.VISIBLE
                            binding.tvGender.text = getString(R.string.gender_women)
                            binding.imgGender.setImageResource(R.drawable.ic_woman)
                        }

                        else -> {}
                    }
                    Unit
                }
            }

            7 -> {
                with(activity) {
                    val it = p1 as Boolean
                    //默认
                    AppLogger.logInfoTagged("nicknameState===$it")
                    // true switches to the edit row, empties the field and opens the keyboard;
                    // false shows the read-only row again.
                    if (it) {
                        binding.llUpdate.visibility = View.GONE
                        binding.llSetting.visibility = View.VISIBLE
                        // Clearing the field means earlier text does not linger into the next
                        // save.
                        binding.edNickName.setText("")
                        binding.edNickName.requestFocus()
                        binding.edNickName.isFocusableInTouchMode = true
                        binding.edNickName.isFocusable = true
                        binding.edNickName.isFocusableInTouchMode = true
                        binding.edNickName.requestFocus()
                        val imm =
                            binding.edNickName.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // showSoftInput needs the field to be focused, which is why focus is
                        // requested around the focusable settings.
                        imm.showSoftInput(
                            binding.edNickName,
                            0
                        )
                    } else {
                        binding.llUpdate.visibility = View.VISIBLE
                        binding.llSetting.visibility = View.GONE

                    }
                    Unit
                }
            }

            8 -> {
                with(activity) {
                    val it = p1 as Int?
                    //性别选择回调
                    if (it == UserMessageActivity.defaultIndex) {
                        binding.imgGender.setImageResource(R.drawable.ic_man)
                        binding.tvGender.text = getString(R.string.gender_man)
                        viewModel.selectedIndex = 1
                    } else {
                        binding.imgGender.setImageResource(R.drawable.ic_woman)
                        binding.tvGender.text = getString(R.string.gender_women)
                        viewModel.selectedIndex = 2
                    }
                    binding.imgGender.visibility = View.VISIBLE
                    binding.tvGender.visibility = View.VISIBLE
                    // A changed gender alone is enough to allow saving.
                    setSubmitEnabled(true)
                    Unit
                }
            }

            9 -> {
                with(activity) {
                    val it = p1 as String
                    // The new path hides the letter placeholder and replaces the shown avatar; it
                    // is also the file that type 3 uploads.
                    binding.tvHeadDefault.visibility = View.GONE
                    AppHelper.loadImage(
                        binding.imgHead,
                        this,
                        it,
                        R.mipmap.icon_user_head,
                        68
                    )
                    setSubmitEnabled(true)
                    Unit
                }
            }

            10 -> {
                with(activity) {
                    val it = p1 as NameCommendList?
                    if (it == null || it.recommendNicknames.isNullOrEmpty()) {
                        // A null or empty list keeps whatever suggestions and tips are already
                        // shown.
                        return@with
                    }
                    // The highlight is reset before the new list arrives, so no old position
                    // points into it.
                    getAdapter().selectedPosition = null
                    getAdapter().setList(it.recommendNicknames)
                    // The tip and list rows become visible only here; picking a suggestion in
                    // UserMessageListener hides the tip again.
                    binding.llExistTip.visibility = View.VISIBLE
                    binding.llExistView.visibility = View.VISIBLE
                    trackEditProfileNicknameClick(2)
                    Unit
                }
            }

            11 -> {
                with(activity) {
                    val it = p1 as Boolean
                    // Any value, true or false, closes the screen.
                    finish()
                    Unit
                }
            }


            else -> {
                with(activity) {
                    val p0 = p1 as LinearLayout
                    // Reached by the back row, which is registered with type 12.
                    finish()
                    Unit
                }
            }
        }
    }

}
