/*
 * Holds one shared LoginViewModel, whose construction hands ProviderFactory(0) to
 * LazyFactory.create, and opens the bottom login fragment from an activity.
 */
package app.login

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.logging2.AppHelper
import com.nornelix.base.base.BaseViewModel
import androidx.core.os.bundleOf
import com.nornelix.daqiandy.ui.login.frg.BottomLoginFragment
import lazyinit.LazyFactory

class LoginViewModel private constructor() : BaseViewModel() {

    val loginLiveData = MutableLiveData<Any>()

    /**
     * Ignores its argument and delegates to the private constructor; instance is built through it.
     */
    constructor(marker: Int) : this()

    init {
        LazyFactory.create(ProviderFactory(0))
    }

    companion object {
        @JvmField
        val instance: LoginViewModel = LoginViewModel(0)

        @JvmStatic
        fun showLoginDialog(context: Activity, loginType: Int?) {
            // The cast sits outside the try, so an Activity that is not an AppCompatActivity
            // throws here.
            val activity = context as AppCompatActivity
            // Skips showing the fragment because a fragment transaction after the state is saved
            // throws IllegalStateException.
            if (activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return

            try {
                // A null loginType is passed to the fragment as 1 under "param1".
                BottomLoginFragment().apply { arguments = bundleOf("param1" to (loginType ?: 1)) }
                    .show(activity.supportFragmentManager, "BottomLoginModelFragment")
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppHelper.logCrash(exception)
            }
        }

        /** [showLoginDialog] under the name the film detail's callbacks call. */
        @JvmStatic
        fun login(context: Activity, loginType: Int?) = showLoginDialog(context, loginType)
    }
}
