package com.nornelix.base.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.support2.ViewBindingInflater

/**
 * Dialog whose content is the view binding named by its type argument. Once the view exists,
 * [initView], [initData] and [initListener] run in that order.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewBindingInflater.inflateBinding(javaClass, inflater, container) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    /** The dialog stays open when the user taps outside it. */
    fun CanceledOnTouchOutside() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    /** The back key no longer closes the dialog. */
    fun setBackEnable() {
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }
}
