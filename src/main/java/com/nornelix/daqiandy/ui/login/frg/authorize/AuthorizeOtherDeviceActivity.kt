/*
 * Screen that waits for another device to authorize a login. onCreate copies the intent extras
 * into the view model and sets type 3 when an email is present, otherwise 0. initData adds the
 * content fragment once, then connects view-model LiveData and the back button to
 * AuthorizeEventHandler instances. The view model is created lazily through the three producer
 * classes, so it is scoped to this activity.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelLazy
import app.binding.ActivityAuthorizeOtherDeviceBinding
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick

class AuthorizeOtherDeviceActivity : BaseMvvmActivity<ActivityAuthorizeOtherDeviceBinding, AuthorizeOtherDeviceViewModel>() {

    override val viewModel: AuthorizeOtherDeviceViewModel by ViewModelLazy(AuthorizeOtherDeviceViewModel::class, ViewModelStoreProducer(this), DefaultFactoryProducer(this), CreationExtrasProducer(this))

    override fun initData() {
        val fragmentManager = supportFragmentManager
        var fragment = AuthorizeOtherDeviceFragment()
        val tag: String = "AuthorizeOther1";
        fragmentManager?.run {
            if (TextUtils.isEmpty(tag)) return@run
            // Looking the fragment up by tag first means that, when a fragment with this tag is
            // already attached, it is shown again instead of a second copy being added.
            val existingFragment = findFragmentByTag(tag)
            if (existingFragment == null) {
                beginTransaction().run {
                    add(R.id.root_view, fragment, tag)
                    commit()
                }
            } else {
                beginTransaction().run {
                    show(existingFragment)
                    commit()
                }
            }
        }

        viewModel.run {
            // Error messages go to handler type 0 (dialog), and user results go to type 1 (login
            // completion).
            errorMsg.observe(this@AuthorizeOtherDeviceActivity, FunctionObserverAdapter(AuthorizeEventHandler(this@AuthorizeOtherDeviceActivity,0), 8))
            user.observe(this@AuthorizeOtherDeviceActivity, FunctionObserverAdapter(AuthorizeEventHandler(this@AuthorizeOtherDeviceActivity,1), 8))
        }

    installSafeClick(AuthorizeEventHandler(this, 2), binding.llBack)
    }

    /**
     * Nested fragments are popped one at a time before the activity itself closes.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Passed as login_type to the profile completion screen.
         */
        const val NO_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            viewModel.email = it.getString("email")
            viewModel.mobile = it.getString("mobile")
            viewModel.mobileArea = it.getString("mobileArea")
            viewModel.trustDevice = it.getBoolean("trustDevice", false)
        }

        // The handlers read type when events arrive, so email decides between the email and phone
        // storage paths.
        if (viewModel.email != null) {
            viewModel.type = 3
        } else {
            viewModel.type = 0
        }
    }
}
