/*
 * A dialog that collects a payer's name and 11-character CPF and passes both to payPresenter once
 * the local checks pass. An error tip is shown by the CPF check or by showError and showCpfError,
 * and it is hidden again as soon as either field is edited. The "whiteStyle" argument, read in
 * initView, switches the dialog to a light theme. onStart then uses that flag to choose how the
 * window is laid out. The view model lives in the dialog's own store and is created on first
 * access.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.DialogPayChannelShowBinding
import app.util3.dp2px
import com.nornelix.base.view.BaseDialogMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.hugewaves.vidiwave.R
import ext.clickWithTrigger

class BrazilPayDialog : BaseDialogMvvmFragment<DialogPayChannelShowBinding, VipEmptyViewModel>() {

    /**
     * Receives the trimmed name and CPF when confirm passes both checks; while null, a valid
     * confirm does nothing.
     */
    var payPresenter: VipResultCallback? = null

    /**
     * Read by onStart to pick the window layout; initView replaces it with the "whiteStyle"
     * argument, so it must be set before the dialog starts.
     */
    var whiteStyle = false

    private val viewModelLazy: Lazy<VipEmptyViewModel>

    /**
     * The dialog is its own owner: store and extras come from it, with empty extras if it offered
     * none. NONE means no locking, so access must stay on one thread.
     */
    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModelLazy = createViewModelLazy(
            VipEmptyViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            DefaultFactoryProducer(this, owner)
        )
    }

    /**
     * The first read creates the view model in the dialog's store, and later reads return that
     * same instance.
     */
    override val viewModel get() = viewModelLazy.value

    override fun initListener() {
        super.initListener()

        // Invisible rather than gone, so the tip keeps its space and the dialog does not resize
        // while typing.
        binding.nameInput.doAfterTextChanged {
            binding.errorTip.isInvisible = true
        }

        binding.cpfInput.doAfterTextChanged {
            binding.errorTip.isInvisible = true
        }

        clickWithTrigger({
            dismissAllowingStateLoss()
        }, binding.closeImage)
        // An empty name returns with no message, and a CPF must be exactly 11 characters after
        // trimming. For example, "123.456.789-09" (14) shows the format error, while "12345678909"
        // passes.
        clickWithTrigger({
            val nameText = binding.nameInput.text.toString().trim()
            if (nameText.isEmpty()) {
                return@clickWithTrigger
            }
            val nameCpfText = binding.cpfInput.text.toString().trim()
            if (nameCpfText.length != 11) {
                showCpfError(false)
                return@clickWithTrigger
            }
            payPresenter?.onResult(binding.nameInput.text.toString().trim(), binding.cpfInput.text.toString().trim())
        }, binding.confirmButton)
    }

    override fun initView() {
        super.initView()
        // No arguments or no key gives false, the dark default.
        whiteStyle = arguments?.getBoolean("whiteStyle") ?: false
        if (whiteStyle) {
            binding.contentLayout.setBackgroundResource(R.drawable.shape_update_white_bg)
            binding.contentText.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_37373b))
            binding.nameLayout.setBackgroundResource(R.drawable.shape_edit_white_bg)
            val name = binding.nameInput
            name.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_37373b))
            name.setHintTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_b5b5bd))
            // The cursor drawable setter exists only from Android Q, so older devices keep the
            // default cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                name.textCursorDrawable = ContextCompat.getDrawable(AppContextHelper.getApp(), R.drawable.shape_edit_cursor_bg1)
            }
            binding.cpfLayout.setBackgroundResource(R.drawable.shape_edit_white_bg)
            val cpf = binding.cpfInput
            cpf.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_37373b))
            cpf.setHintTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_b5b5bd))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cpf.textCursorDrawable = ContextCompat.getDrawable(AppContextHelper.getApp(), R.drawable.shape_edit_cursor_bg1)
            }
            val confirm = binding.confirmButton
            confirm.setBackgroundResource(R.drawable.brazil_pay_channel_white_btn)
            confirm.setTextColor(ContextCompat.getColorStateList(AppContextHelper.getApp(), R.color.select_pay_channel_text_color))
            binding.closeImage.setImageResource(R.drawable.ic_premiun_renew_close)
        }
    }

    /** The server asks again for the payer's details: the dialog says the name or CPF is wrong. */
    fun setNeedPayInfo(need: Boolean) {
        // False leaves the current tip untouched.
        if (need) showCpfError(true)
    }

    fun showError(e: String) {
        binding.errorTip.isVisible = true
        binding.errorTip.text = e
    }

    /**
     * The flag picks the message, not the field: true asks to check name or CPF, false gives the
     * CPF format error used by confirm.
     */
    fun showCpfError(name: Boolean) {
        binding.errorTip.isVisible = true
        binding.errorTip.text = if (name) {
            getString(R.string.please_check_your_name_or_cpf)
        } else {
            getString(R.string.brazil_cpf_pay_e_error)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Touches outside don't cancel, so the close image is the visible way out.
        dialog?.setCanceledOnTouchOutside(false)
        if (dialog != null) {
            val window = dialog!!.window!!
            if (whiteStyle) {
                // -1 is match-parent, giving a full-screen dimmed backdrop. Unsetting the bottom
                // constraint lets the content sit 150dp below the top.
                window.setLayout(-1, -1)
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(AppContextHelper.getApp(), R.color.black_81)
                    )
                )
                (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToBottom = -1
                    topMargin = window.context.dp2px(150f)
                }
                // Skips the compact wrap-content setup below.
                return
            }
            window.setLayout(-2, -2)
            window.setGravity(Gravity.TOP)
            // With top gravity, y pushes the wrap-content window 150dp down.
            window.setAttributes(window.attributes.apply {
                y = window.context.dp2px(150f)
            })
            // Transparent so only the content layout's own background shows.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
