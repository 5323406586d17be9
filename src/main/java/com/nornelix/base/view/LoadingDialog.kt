package com.nornelix.base.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.LoadingBinding
import com.hugewaves.vidiwave.R

/**
 * The "loading" dialog that screens show while a request runs: a spinner with a message.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    class Builder(private val context: Context?) {
        private var message: String? = null
        private var cancelable = false

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun create(): LoadingDialog {
            val dialog = LoadingDialog(context!!)
            val binding = LoadingBinding.inflate(LayoutInflater.from(context))
            binding.root.requireViewById<TextView>(R.id.tipTextView).text = message
            dialog.setContentView(binding.root)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
    }
}
