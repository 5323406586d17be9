package com.nornelix.daqiandy.ui.mine.account

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import android.widget.ImageView
import app.binding.AccountBinding
import kotlin.jvm.internal.Ref
import app.login.LoginViewModel
import app.store.UserSession
import com.nornelix.daqiandy.ui.login.LoginActivity
import com.nornelix.daqiandy.ui.personal.setting.PersonalHomePageSettingActivity
import com.nornelix.daqiandy.ui.question.HelpCenterActivity
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.ServerSwitchDialogFragment

/** The screens that the account page's rows open, under the names its clicks use. */
typealias PersonalCenterFragment = PersonalHomePageSettingActivity
typealias AnswerFragment = HelpCenterActivity
typealias LoginFragment = LoginActivity
typealias UserFragment = UserMessageActivity
typealias UrlSelectFragment = ServerSwitchDialogFragment

/**
 * Opens [T] from the account page: a dialog (the base URL switch) shows over the page, any other
 * screen starts as an activity.
 */
inline fun <reified T : Any> AccountFragment.gotoFragment(@Suppress("UNUSED_PARAMETER") from: Any) {
    if (DialogFragment::class.java.isAssignableFrom(T::class.java)) {
        (T::class.java.getDeclaredConstructor().newInstance() as DialogFragment)
            .show(childFragmentManager, T::class.java.simpleName)
    } else {
        startActivity(Intent(requireContext(), T::class.java))
    }
}

/**
 * A two-button question, shown as soon as it is made: the left button (the page's confirm) runs
 * [leftOnClickListener], the right one [rightOnClickListener]; both close it.
 */
class CommonDialog(
    activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") gravity: Int,
    cancelable: Boolean,
    @Suppress("UNUSED_PARAMETER") cancelOutside: Boolean,
    content: String,
    leftBtn: String,
    rightBtn: String,
    leftOnClickListener: Runnable,
    rightOnClickListener: Runnable,
) {
    init {
        val dialog = ConfirmDialogFragment()
        dialog.isCancelable = cancelable
        dialog.showDialog(
            activity.supportFragmentManager,
            content,
            CancelListener { leftOnClickListener.run() },
            OnConfirmCallback { rightOnClickListener.run() },
            leftBtn,
            rightBtn
        )
    }
}

/** Runs the click block for a logged-in user; anyone else gets the login dialog first. */
class LoginInterceptTask(@Suppress("UNUSED_PARAMETER") context: Context, private val activity: FragmentActivity) {
    private var clickBlock: () -> Unit = {}

    fun setClickBlock(block: () -> Unit): LoginInterceptTask {
        clickBlock = block
        return this
    }

    fun execute() {
        if (UserSession.getCurrentUser()?.token != null) {
            clickBlock()
        } else {
            LoginViewModel.showLoginDialog(activity, null)
        }
    }
}

/** A newer version from the check: the update dialog for the view model's latest version. */
class VersionCheckHandleTask(fragment: AccountFragment, viewModel: AccountViewModel) {
    init {
        viewModel.versionLiveData.value?.let { AccountActionHandler(fragment, 2)(it) }
    }
}

/** The loaded user on the page: name and avatar, and the login prompt hidden. */
class UserInfoBindTask(fragment: AccountFragment) {
    init {
        fragment.viewModel.userLiveData.value?.let { AccountActionHandler(fragment, 4)(it) }
    }
}

/** The page's avatar (headImage), as the user bind names it. */
val AccountBinding.imgHead: ImageView get() = headImage

/**
 * The version check for this install (CheckAppVersionSuspendLambda): its channel, version name and
 * code and the signing certificate's SHA-1.
 */
fun FilmCollectionContinuation(
    appMetaData: String?,
    context: Context,
    appName: String?,
    appVersionCode: Int,
    signature: String?,
    viewModel: AccountViewModel,
): suspend () -> Unit = CheckAppVersionSuspendLambda(
    appMetaData.orEmpty(), context, appName.orEmpty(),
    Ref.IntRef().apply { element = appVersionCode }, Ref.ObjectRef<String?>().apply { element = signature }, viewModel
)
