package com.nornelix.daqiandy.ui.login.frg

import android.os.Bundle
import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment

/**
 * An id of 0 opens WhatsApp login; any other id opens phone login. The owner is dismissed first
 * and a missing param1 defaults to 1.
 */
class PlatformClickListener(private val owner: LoginHintDialogFragment, private val id: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (id) {
            0 -> {
                val fragment=owner
                fragment.dismiss()
                EventTracker.logLoginEvent(2)
                val bottomPhoneLoginFragment = WhatsAppLoginFragment()
                val bundle = Bundle()
                bundle.apply {
                    // The two targets read different argument keys: WhatsApp gets param3 as
                    // "arg_param2", while phone gets "param1" to "param3". The keys must match
                    // what each fragment reads.
                    putInt("arg_param1", fragment.param1 ?: 1)
                    putBoolean("arg_param2", fragment.param3)
                }
                bottomPhoneLoginFragment.arguments = bundle
                // The activity's fragment manager is used so the new sheet does not depend on the
                // owner being dismissed.
                bottomPhoneLoginFragment.show(fragment.requireActivity().supportFragmentManager, "BottomWhatsAppLoginFrag")
            }

            else -> {
                val fragment=owner
                fragment.dismiss()
                EventTracker.logLoginEvent(3)
                val bottomPhoneLoginFragment = PhoneLoginFragment()
                val bundle = Bundle()
                bundle.apply {
                    putInt("param1", fragment.param1 ?: 1)
                    putBoolean("param2", fragment.param2)
                    putBoolean("param3", fragment.param3)
                }
                bottomPhoneLoginFragment.arguments = bundle


                bottomPhoneLoginFragment.show(fragment.requireActivity().supportFragmentManager, "BottomPhoneLoginFragment")
            }
        }
    }
}
