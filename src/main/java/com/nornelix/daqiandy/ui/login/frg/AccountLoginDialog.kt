/*
 * Shows a dialog for logging back into a remembered account. onCreate reads loginType, pageType
 * and rememberLogin from the arguments. initData then loads the saved User for that type from the
 * login store, fills in the avatar and account text, and wires three click targets to
 * LoginDialogClickListener with kinds 0, 1 and 2. Show it through showDialog so that callback and
 * loginFragmentManager are set, because the listener reads both to continue the login or to open
 * another login form.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import app.analytics.EventTracker
import app.binding.FragmentAccountLoginBinding
import app.util3.AppHelper as ImageLoader
import app.logging2.AppHelper
import app.store.UserSession
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import com.nornelix.base.bean.User
import com.nornelix.base.view.BaseDialogFragment
import com.hugewaves.vidiwave.R

class AccountLoginDialog : BaseDialogFragment<FragmentAccountLoginBinding>() {
    /**
     * Picks which saved account is shown: 0 reads the phone key, 1 the email key and 2 the
     * WhatsApp key. Any other value loads no user but still reports the event.
     */
    var loginType: Int = 0

    /**
     * Set only by showDialog. While it is null, the login click reports its event and does nothing
     * else.
     */
    var callback: LoginState? = null

    /**
     * Passed on as the next form's page argument, with 1 used when this is null.
     */
    var pageType: Int? = null

    /**
     * Forwarded only to the phone and email forms.
     */
    var rememberLogin: Boolean = false

    /**
     * When userImg is null or empty, shows the first character of nickname in the text placeholder
     * instead of an image. Otherwise it loads the image with the default head icon and size 64,
     * and hides the placeholder as INVISIBLE, so it keeps its layout space.
     */
    fun bindUser(user: User) {
        if (user.userImg.isNullOrEmpty()) {
            // An empty nickname shows no letter.
            val name = user.nickname.take(1)
            binding.tvDefaultHead.text = name
            binding.tvDefaultHead.visibility = View.VISIBLE
        } else {
            // If the fragment has no activity, the image is skipped but the placeholder is still
            // hidden.
            activity?.let {
                if (user.userImg != null) {
                    ImageLoader.loadImage(
                        binding.imgHead, it, user.userImg,
                        R.mipmap.icon_user_head, 64
                    )
                    binding.imgHead.visibility = View.VISIBLE
                }
            }
            binding.tvDefaultHead.visibility = View.INVISIBLE
        }
    }

    override fun initData() {
        super.initData()
        // Each branch makes sure the login store exists before reading from it. The phone and
        // WhatsApp branches show mobile and the email branch shows email.
        when (loginType) {
            0 -> {
                if(UserSession.loginStore == null){
                    UserSession.initLoginStore()
                }
                val user = AppHelper.getObjectValue(UserSession.loginStore, "user_login_phone", User::class.java) as User
                bindUser(user)
                binding.tvAccount.text = user.mobile
            }

            1 -> {
                if(UserSession.loginStore == null){
                    UserSession.initLoginStore()
                }
                val user = AppHelper.getObjectValue(UserSession.loginStore, "user_login_email", User::class.java) as User
                bindUser(user)
                binding.tvAccount.text = user.email
            }

            2 -> {
                if(UserSession.loginStore == null){
                    UserSession.initLoginStore()
                }
                val user = AppHelper.getObjectValue(UserSession.loginStore, "user_login_whatsapp", User::class.java) as User
                bindUser(user)
                binding.tvAccount.text = user.mobile
            }
        }
        // Event code 0 marks the dialog being shown. LoginDialogClickListener reports 1 for a
        // login click and 2 for the other-account click.
        EventTracker.reportLogin(0, loginType)

        val anotherAccount = getString(R.string.log_into_another_account)
        val spanText = SpannableString(anotherAccount)
        val underlineSpan =
            UnderlineSpan()
        spanText.setSpan(underlineSpan, 0, anotherAccount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAnotherAccount.text = spanText
        binding.tvAnotherAccount.movementMethod = LinkMovementMethod.getInstance()

        // Kind 0 on the root dismisses, kind 1 on tvLogin continues the login through callback,
        // and kind 2 on tvAnotherAccount opens an empty form of the same type.
        installSafeClick(LoginDialogClickListener(this, 0), binding.ctRoot)
        installSafeClick(LoginDialogClickListener(this, 1), binding.tvLogin)
        installSafeClick(LoginDialogClickListener(this, 2), binding.tvAnotherAccount)

    }

    var loginFragmentManager: FragmentManager? = null
    /**
     * Stores callback and the manager before showing, so that the click listener can reach them
     * later.
     */
    fun showDialog(fragmentManager: FragmentManager, callback: LoginState) {
        this.callback = callback
        this.loginFragmentManager = fragmentManager
        super.show(fragmentManager, "AccountLoginFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults. A missing "param2" gives 0 rather than
        // null, because getInt returns a primitive.
        arguments?.let {
            loginType = it.getInt("param1", 0)
            pageType = it.getInt("param2")
            rememberLogin = it.getBoolean("param3")
        }
    }

}
