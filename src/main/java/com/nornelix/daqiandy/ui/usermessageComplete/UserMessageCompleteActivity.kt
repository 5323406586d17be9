/*
 * Profile completion screen shown after login. The login_type extra decides whether gender,
 * nickname and age are prefilled from a stored Google or Facebook account. It also builds a
 * privacy line with three tappable links. Edits flow through text watchers and integer-keyed
 * action handlers into the view model, and refreshConfirmButton keeps the confirm button disabled
 * until age, gender and nickname are all valid. Back presses are swallowed, while the skip button
 * and the complete event call finish.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayoutManager
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.DqApplication
import com.hugewaves.vidiwave.R
import app.adapter.NameRecommendAdapter
import app.binding.UserMessageCompleteBinding
import app.common.setThrottledLongClick
import app.store.UserSession
import toast.ToastUtils
import app.view.hooks.installSafeClick

/**
 * 用户信息填写界面
 */
class UserMessageCompleteActivity : BaseMvvmActivity<UserMessageCompleteBinding, UserMessageCompleteViewModel>() {

    /**
     * Read from the intent in initData. It is null when the intent has no extras, and 0 when
     * extras exist without this key.
     */
    var requestCode: Int? = null
    /**
     * Defaults to 0 when extras exist without login_type. The view model copies it, with null also
     * mapped to 0.
     */
    var loginType: Int? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val viewModel: UserMessageCompleteViewModel by viewModels()
    val adapter: NameRecommendAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NameRecommendAdapter()
    }

    /**
     * Consumes every back key event, both press and release, so the back key never reaches the
     * normal back handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) true else super.dispatchKeyEvent(event)
    }

    override fun initData() {
        // The referrer nickname lookup runs only when the application holds a non-empty referrer
        // uid.
        val referrerUid = DqApplication.mReferrerUid
        if (!referrerUid.isNullOrEmpty()) {
            viewModel.launch({ viewModel.lookupUserNickname(referrerUid) }, { }, { }, false, false)
        }
        requestCode = intent.extras?.getInt("requestCode")
        loginType = intent.extras?.getInt("login_type", 0)
        viewModel.loginType = loginType ?: 0
        // 显示应用名称
        binding.tvTitle.text = String.format(getString(R.string.user_message_complete_top), getString(R.string.app_name))
        binding.rlRecommend.setAdapter(adapter)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = 1
        flexboxLayoutManager.flexDirection = 0
        flexboxLayoutManager.alignItems = 4
        binding.rlRecommend.setLayoutManager(flexboxLayoutManager)
        // 点击推荐昵称填入昵称输入框
        adapter.setThrottledLongClick { _, _, position ->
            binding.etName.setText(adapter.getItem(position) as String)
        }

        // region 设置隐私政策链接可点击
        val privacyText1 = getString(R.string.user_message_complete_privacy_tip1)
        val serviceClause = getString(R.string.web_title_service_regalations)
        val privacyText2 = getString(R.string.user_message_complete_privacy_tip2)
        val privacyAgreement = getString(R.string.web_title_privacy_agreement)
        val privacyText3 = getString(R.string.user_message_complete_privacy_tip3)
        val supportCenter = getString(R.string.support_center)

        // Span offsets follow the concatenation order. For example, with tip1 of length 10,
        // service 6, tip2 3, agreement 8 and tip3 4, the service link covers [10,16), the privacy
        // link [19,27) and the support link starts at 31. Reordering these strings means updating
        // every offset below.
        val mainText = privacyText1 + serviceClause + privacyText2 + privacyAgreement
        val fullText = mainText + privacyText3 + supportCenter
        val spanBuilder = SpannableString(fullText)
        val serviceColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.bottom_login_privacy_policy))
        val privacyColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.bottom_login_privacy_policy))
        // The second argument picks which link a span opens; the three spans use 0, 1 and 2.
        val serviceSpan = AgreementLinkSpan(this, 0)
        val privacySpan = AgreementLinkSpan(this, 1)
        val supportCenterSpan = AgreementLinkSpan(this, 2)

        spanBuilder.setSpan(serviceSpan, privacyText1.length, privacyText1.length + serviceClause.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(privacySpan, privacyText1.length + serviceClause.length + privacyText2.length, mainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(supportCenterSpan, mainText.length + privacyText3.length, mainText.length + privacyText3.length + supportCenter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The support link gets a fresh color span because one span object can occupy only one
        // range; the other two links use the color spans built above.
        spanBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.bottom_login_privacy_policy)), mainText.length + privacyText3.length, mainText.length + privacyText3.length + supportCenter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanBuilder.setSpan(serviceColor, privacyText1.length, privacyText1.length + serviceClause.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(privacyColor, privacyText1.length + serviceClause.length + privacyText2.length, mainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Each link gets its own UnderlineSpan for the same reason.
        spanBuilder.setSpan(UnderlineSpan(), privacyText1.length, privacyText1.length + serviceClause.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(UnderlineSpan(), privacyText1.length + serviceClause.length + privacyText2.length, mainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(UnderlineSpan(), mainText.length + privacyText3.length, mainText.length + privacyText3.length + supportCenter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPrivacy.text = spanBuilder
        // LinkMovementMethod routes taps on the text to the clickable spans.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // endregion

        binding.etName.addTextChangedListener(UserMessageCompleteTextWatcher(this, 0))
        // Each watcher gets a field index: 0 for the nickname, 1 for the age.
        binding.etAge.addTextChangedListener(UserMessageCompleteTextWatcher(this, 1))

        // The action handlers are keyed by an integer and invoked here with null; the same class
        // also serves as the LiveData observers below.
        installSafeClick({ UserMessageCompleteActionHandler(this, 0)(null) }, binding.tvGender)
        installSafeClick({ UserMessageCompleteActionHandler(this, 1)(null) }, binding.tvConfirm)
        installSafeClick({ finish() }, binding.tvSkip)

        // Any non-null validation value enables the button without running the age, gender and
        // name checks in refreshConfirmButton.
        viewModel.validationEvent.observe(this) { if (it != null) onConfirmButtonToggle(true) }
        viewModel.resultLiveData.observe(this) { if (it != null) ToastUtils.showToast(this, it.toString()) }
        viewModel.completeEvent.observe(this) {
            // The screen finishes unless requestCode is exactly 1, so a null or 0 requestCode also
            // finishes it.
            if (it != null && requestCode != 1) {
                finish()
            }
        }

        // 初始禁用确认按钮
        onConfirmButtonToggle(false)

        // Prefill applies only to login types 1 and 2; any other type leaves these fields
        // untouched.
        when (loginType) {
            1 -> {
                val userInfo = UserSession.getGoogleAccount()
                userInfo?.let {
                    // Only gender 1 or 2 marks the gender as chosen; any other value leaves it for
                    // the user to pick.
                    when (it.gender) {
                        1 -> {
                            binding.tvGender.setText(getString(R.string.gender_man))
                            viewModel.gender = 1
                            viewModel.genderChosen = true
                            // This check runs before the nickname and age are filled in below, so
                            // it sees whatever the fields hold at that moment.
                            refreshConfirmButton()
                        }
                        2 -> {
                            binding.tvGender.setText(getString(R.string.gender_women))
                            viewModel.gender = 2
                            viewModel.genderChosen = true
                            refreshConfirmButton()
                        }
                    }
                    binding.etName.setText(it.nickname)

                    // Ages outside 1..499 are left blank. refreshConfirmButton accepts only
                    // 1..124, so a prefilled age such as 200 is shown but keeps the button
                    // disabled.
                    if (it.age == null || it.age!! <= 0 || it.age!! >= 500) {
                        // 取不到 age 则留空
                    } else {
                        binding.etAge.setText(it.age.toString())
                    }
                }
            }
            2 -> {
                // Same prefill as the Google branch, but reading the stored Facebook account.
                val userInfo = UserSession.getFacebookAccount()
                userInfo?.let {
                    when (it.gender) {
                        1 -> {
                            binding.tvGender.setText(getString(R.string.gender_man))
                            viewModel.gender = 1
                            viewModel.genderChosen = true
                            refreshConfirmButton()
                        }
                        2 -> {
                            binding.tvGender.setText(getString(R.string.gender_women))
                            viewModel.gender = 2
                            viewModel.genderChosen = true
                            refreshConfirmButton()
                        }
                    }
                    binding.etName.setText(it.nickname)

                    if (it.age == null || it.age!! <= 0 || it.age!! >= 500) {
                        // 取不到 age 则留空
                    } else {
                        binding.etAge.setText(it.age.toString())
                    }
                }
            }
        }
        installSafeClick({ UserMessageCompleteActionHandler(this, 6)(null) }, binding.imgCopy)

        // Each observer is a new handler instance with its own integer key.
        viewModel.listLiveData.observe(this, UserMessageCompleteActionHandler(this, 4)::invoke)
        viewModel.nameTooLong.observe(this, UserMessageCompleteActionHandler(this, 5)::invoke)
        viewModel.nickname.observe(this, UserMessageCompleteActionHandler(this, 7)::invoke)
    }

    /**
     * Does nothing, so any call that still reaches it leaves the screen open.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    /** The gender picked in the dialog: 1 man, 2 woman, 3 other (the row keeps its hint). */
    fun onGenderPicked(gender: Int) {
        when (gender) {
            1 -> binding.tvGender.setText(getString(R.string.gender_man))
            2 -> binding.tvGender.setText(getString(R.string.gender_women))
        }
        // Any value passed sets genderChosen, not only 1 to 3.
        viewModel.gender = gender
        viewModel.genderChosen = true
        refreshConfirmButton()
    }

    /**
     * 刷新确认按钮状态：校验合法性、必填性
     */
    fun refreshConfirmButton() {
        // The trimmed age must parse to 1..124. For example, "25" passes, while "0", "125" or an
        // empty field fail.
        val age = binding.etAge.text.trim().toString()
        val ageValid = if (age.isNotEmpty()) {
            val value = age.toInt()
            value in 1..124
        } else {
            false
        }
        val name = binding.etName.text.trim().toString()
        // All three conditions must hold; a name made only of spaces counts as empty after trim.
        val isEnable = ageValid && viewModel.genderChosen && name.isNotEmpty()
        onConfirmButtonToggle(isEnable)
    }

    /**
     * 设置确认按钮状态和字体颜色
     */
    private fun onConfirmButtonToggle(enable: Boolean) {
        // Clickability, selected state and text color always change together, so the button looks
        // the way it behaves.
        if (enable) {
            binding.tvConfirm.isClickable = true
            binding.tvConfirm.isSelected = true
            binding.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.black))
        } else {
            binding.tvConfirm.isClickable = false
            binding.tvConfirm.isSelected = false
            binding.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_565664))
        }
    }
}
