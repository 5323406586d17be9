/*
 * Collects a 4-digit parental password in three modes chosen by arguments read in onCreate. Create
 * mode keeps the first entry, clears the field and switches to confirm. Confirm mode calls
 * onError3 when the second entry matches. Input mode calls onResult when the entry equals the
 * stored password. A match dismisses the dialog, which hides the keyboard. onDismiss then drops
 * the listener, so each instance reports at most one success.
 */
package com.nornelix.daqiandy.ui.setting

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.app.DqApplication
import com.hugewaves.vidiwave.R
import app.binding.ParentalPasswordDialogBinding

class ParentalPasswordDialog : BaseDialogFragment<ParentalPasswordDialogBinding>(), TextWatcher {
    /**
     * Only afterTextChanged changes this, and only from MODE_CREATE to MODE_PASS. MODE_PASS and
     * MODE_INPUT never move to another mode.
     */
    private var mode = MODE_CREATE
    @JvmField
    var listener: SettingCallback? = null
    /**
     * Holds the entry from the create step until the confirm step compares against it.
     */
    private var firstPassword = ""
    private var savedPassword = "" // password when input mode type == INPUT
    /**
     * Passed back to the listener as the code argument of onError3 or onResult.
     */
    private var rating = 18

    /**
     * The end of the password step as the parental screens take it: true once a new password is
     * confirmed (onError3) or the saved one is entered (onResult). The forgotten-password link
     * (onConfirm) is not offered there, so it does nothing.
     */
    interface Listener : SettingCallback {
        fun onSetPasswordFinish(resumeAutoPlay: Boolean)

        override fun onConfirm() {
        }

        override fun onError3(code: Int, message: String) = onSetPasswordFinish(true)

        override fun onResult(code: Int, message: String) = onSetPasswordFinish(true)
    }

    companion object {
        // 设置密码
        const val MODE_CREATE = 0
        // 确认密码
        const val MODE_PASS = 1
        // 输入密码并解锁
        const val MODE_INPUT = 2

        /** The unlock dialog: asks for the stored [password] of the parental lock at [rating]. */
        fun newInstance(password: String, rating: Int) = ParentalPasswordDialog().apply {
            // These keys must match the ones onCreate reads, or the dialog falls back to create
            // mode.
            arguments = Bundle().apply {
                putInt("mType", MODE_INPUT)
                putString("mPassword", password)
                putInt("rating", rating)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.tipContent.text = getString(R.string.parental_controls_tip1, getString(R.string.app_name))

        updateTitle()
        // Showing the keyboard is delayed until the dialog is resumed, when its input field can
        // take focus.
        lifecycleScope.launchWhenResumed {
            showKeyboard()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.closeButton.setOnClickListener(SettingDialogClickListener(this, 0))
        binding.forgetPassword.setOnClickListener(SettingDialogClickListener(this, 1))
        binding.passwordInput.addTextChangedListener(this)
    }

    fun setListener(listener: SettingCallback?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the defaults are create mode, an empty stored password and rating 18.
        mode = arguments?.getInt("mType", MODE_CREATE) ?: MODE_CREATE
        savedPassword = arguments?.getString("mPassword", "") ?: ""
        rating = arguments?.getInt("rating", 18) ?: 18
    }

    override fun onResume() {
        super.onResume()
        CanceledOnTouchOutside()
        if (dialog != null) {
            val outMet = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(outMet)
            val window = dialog!!.window!!
            val density = context!!.resources.displayMetrics.density

            // Converts 300 dp to pixels, rounded to nearest. For example, density 2.75 gives 825 +
            // 0.5 = 825.5, which truncates to 825 px.
            val mwidth = (300 * density + 0.5f).toInt()
            window.setLayout(mwidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Emptying the field clears a previous mismatch error before the user retypes.
        if (s == null || s.isEmpty()) {
            showError(false)
        }
        // Only a complete 4-character entry is checked; shorter input, such as three digits,
        // returns here.
        if (s == null || s.length != 4) {
            return
        }

        when (mode) {
            MODE_CREATE -> {
                mode = MODE_PASS
                // The entry must be read before the clear below. Clearing re-enters this method
                // with empty text, which only hides the error and returns.
                firstPassword = binding.passwordInput.text.toString()
                binding.passwordInput.text?.clear()
                updateTitle()
            }
            MODE_PASS -> {
                if (firstPassword == binding.passwordInput.text.toString()) {
                    // A confirmed new password is reported through onError3, with the rating as
                    // code and the password as message.
                    listener?.onError3(rating, firstPassword)
                    dismiss()
                } else {
                    // The wrong entry stays in the field; the error disappears once the user
                    // deletes it back to empty.
                    showError(true)
                }

            }
            MODE_INPUT -> {
                if (savedPassword == binding.passwordInput.text.toString()) {
                    listener?.onResult(rating, binding.passwordInput.text.toString())
                    dismiss()
                } else {
                    showError(true)
                }
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Nulling the listener stops any later text change from reaching the caller after the
        // dialog closes.
        listener = null
    }

    override fun dismiss() {
        super.dismiss()

        // The context is cast to Activity, and the decor view's window token is used to hide the
        // soft keyboard.
        context?.let {
            val activity = it as Activity
            val decorView = activity.window.peekDecorView()

            if (null!= decorView){
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(decorView.windowToken, 0)
            }
        }
    }

    private fun updateTitle() {
        // Create mode falls to the else branch, as would any unknown mode value.
        binding.titleTip.text =
            when (mode) {
                MODE_PASS -> getString(R.string.confirm_4_digit_password)
                MODE_INPUT -> getString(R.string.enter_4_digit_password)
                else -> getString(R.string.set_a_4_digit_password)
            }
        // Each title change also resets the error line, so a mode switch starts without an error.
        showError(false)

        when (mode) {
            MODE_CREATE -> {
                binding.tipContent.visibility = View.VISIBLE
                binding.forgetPassword.visibility = View.GONE
            }
            MODE_PASS -> {
                binding.tipContent.visibility = View.VISIBLE
                binding.forgetPassword.visibility = View.GONE
            }
            MODE_INPUT -> {
                binding.tipContent.visibility = View.GONE
                // forgetPassword is GONE in all three modes, so its underline flag has no visible
                // effect here.
                binding.forgetPassword.visibility = View.GONE
                binding.forgetPassword.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                binding.tvParentalTitle.text = getString(R.string.turn_off_parental_controls)
            }
        }
    }

    private fun showError(err: Boolean) {
        if (err) {
            binding.tipError.visibility = View.VISIBLE
            binding.tipError.text =
                when (mode) {
                    // showError(true) is only called in confirm and input modes, so the empty
                    // create-mode text is never shown.
                    MODE_PASS -> getString(R.string.password_are_not_ma)
                    MODE_INPUT -> getString(R.string.incorrect_password)
                    else -> ""
                }
        } else {
            binding.tipError.visibility = View.GONE
        }
    }
}
