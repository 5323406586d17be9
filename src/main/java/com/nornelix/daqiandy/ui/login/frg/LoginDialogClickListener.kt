/*
 * Handles the three click targets of AccountLoginDialog in one class, chosen by kind. Kind 0
 * dismisses the dialog. Kind 1 reports the login event and hands the saved user to the callback's
 * view model, but only while the callback's session has an activity. Any other kind opens a fresh
 * login form matching loginType on the dialog's stored fragment manager, reports event 2 and
 * dismisses.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.os.Bundle
import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment

class LoginDialogClickListener(
    private val dialog: AccountLoginDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> {
                EventTracker.reportLogin(1, dialog.loginType)
                // A null callback leaves the dialog open after the event report.
                val state = dialog.callback
                state?.apply {
                    val loginType = dialog.loginType
                    // Each branch calls performLogin with the same arguments, so the callback's
                    // kind does not change the result.
                    when (this.kind) {
                        0 -> {
                            session.activity?.let {
                                val vm = session.viewModel
                                with(vm) { it.performLogin(user, session.paramPosition, loginType) }
                            }
                        }
                        1 -> {
                            session.activity?.let {
                                val vm = session.viewModel
                                with(vm) { it.performLogin(user, session.paramPosition, loginType) }
                            }
                        }
                        else -> {
                            session.activity?.let {
                                val vm = session.viewModel
                                with(vm) { it.performLogin(user, session.paramPosition, loginType) }
                            }
                        }
                    }
                }
            }
            else -> {
                val type = dialog.loginType
                val pageType = dialog.pageType
                val rememberLogin = dialog.rememberLogin
                // The phone and email forms get "param1" for page, "param2" for rememberLogin and
                // "param3" as true. The WhatsApp form gets "arg_param1" and "arg_param2" as true,
                // with no remember flag. An unknown type falls back to the phone form.
                when (type) {
                    0 -> {
                        val fragment = PhoneLoginFragment()
                        val bundle = Bundle()
                        // A null pageType becomes 1. A pageType of 0 read from missing arguments
                        // is passed on as 0.
                        bundle.putInt("param1", pageType ?: 1)
                        bundle.putBoolean("param2", rememberLogin)
                        bundle.putBoolean("param3", true)
                        fragment.arguments = bundle
                        // If the dialog was shown without showDialog, the manager is null and no
                        // form appears, but the event is still reported and the dialog is still
                        // dismissed.
                        dialog.loginFragmentManager?.let {
                            fragment.show(it, "BottomPhoneLoginFragment")
                        }
                    }
                    1 -> {
                        val fragment = EmailLoginFragment()
                        val bundle = Bundle()
                        bundle.putInt("param1", pageType ?: 1)
                        bundle.putBoolean("param2", rememberLogin)
                        bundle.putBoolean("param3", true)
                        fragment.arguments = bundle
                        dialog.loginFragmentManager?.let {
                            fragment.show(it, "BottomEmailLoginFragment")
                        }
                    }
                    2 -> {
                        val fragment = WhatsAppLoginFragment()
                        val bundle = Bundle()
                        bundle.putInt("arg_param1", pageType ?: 1)
                        bundle.putBoolean("arg_param2", true)
                        fragment.arguments = bundle
                        dialog.loginFragmentManager?.let {
                            fragment.show(it, "BottomWhatsAppLoginFrag")
                        }
                    }
                    else -> {
                        val fragment = PhoneLoginFragment()
                        val bundle = Bundle()
                        bundle.putInt("param1", pageType ?: 1)
                        bundle.putBoolean("param2", rememberLogin)
                        bundle.putBoolean("param3", true)
                        fragment.arguments = bundle
                        dialog.loginFragmentManager?.let {
                            fragment.show(it, "BottomPhoneLoginFragment")
                        }
                    }
                }
                EventTracker.reportLogin(2, dialog.loginType)
                dialog.dismiss()
            }
        }
    }
}
