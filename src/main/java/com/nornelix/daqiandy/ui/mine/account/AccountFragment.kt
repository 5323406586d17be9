/*
 * Drives the account settings screen: initData fills the fixed texts, wires each row's click to a
 * view-model call or a fragment navigation, and observes the view model's LiveData to refresh the
 * cache size, version check, login frame and user info. Agreement loading, cache clearing, logout
 * and the user refresh run in this package's task functions through the view model, which posts
 * results back to the LiveData observed here. onResume measures the cache again and, only for a
 * logged-in user, refreshes the account from the server.
 */
package com.nornelix.daqiandy.ui.mine.account

import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.media3.exoplayer.f_2
import app.binding.AccountBinding
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.bean.UserDetailMsgBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick
import app.support2.AppUtils
import app.support2.LiveEventBus2

class AccountFragment : BaseMvvmFragment<AccountBinding, AccountViewModel>() {

    override val viewModel: AccountViewModel by viewModels()
    /**
     * Checked in onDestroy so that an update dialog still on screen is dismissed with the
     * fragment.
     */
    var updateDialog: UpdateDialogFragment? = null

    override fun initData() {
        binding.appNameText.text =
            String.format(getString(R.string.mine_login_tip1), getString(R.string.app_name))
        // The right-hand text of the update row shows the installed version name.
        binding.updateItem.setRightText(AppUtils.getVersionName(requireActivity()))
        installSafeClick({
            activity?.let {
                // The left (confirm) button runs exit(); the right (cancel) button's Runnable is
                // empty.
                CommonDialog(
                    it,
                    gravity = Gravity.CENTER,
                    cancelable = true,
                    cancelOutside = true,
                    content = getString(R.string.setting_login_out_dialog),
                    leftBtn = getString(R.string.setting_confirm),
                    rightBtn = getString(R.string.setting_cancel),
                    leftOnClickListener = Runnable {
                        exit()
                    },
                    rightOnClickListener = Runnable {

                    }
                )
            }
        }, binding.logoutText)
        installSafeClick({
            activity?.let { viewModel.clearCache(it) }
        }, binding.trashItem)
        installSafeClick({
            viewModel.loadVersion()
        }, binding.updateItem)
        installSafeClick({
            activity?.let {
                // Type 0 opens the privacy policy and type 1 the user agreement; AgreementLoadTask
                // fetches and caches both rows either way.
                viewModel.loadAgreement(0, it)
            }
        }, binding.privacyPolicyItem)
        installSafeClick({
            activity?.let {
                viewModel.loadAgreement(1, it)
            }
        }, binding.agreementItem)
        installSafeClick({
            activity?.let {
                // The click block is handed to LoginInterceptTask rather than run directly, so
                // opening the personal center goes through that task first.
                LoginInterceptTask(
                    AppContextHelper.getApp(),
                    it
                ).setClickBlock {
                    gotoFragment<PersonalCenterFragment>(it)
                }.execute()
            }
        }, binding.personalHomeItem)
        installSafeClick({
            activity?.let {
                gotoFragment<AnswerFragment>(it)
            }
        }, binding.questionItem)

        installSafeClick({
            activity?.let {
                gotoFragment<LoginFragment>(it)
            }
        }, binding.loginContainer)
        installSafeClick({
            activity?.let {
                gotoFragment<UserFragment>(it)
            }
        }, binding.userContainer)
        // The base-URL switch starts hidden, so its click handler fires only if the view is later
        // made visible.
        binding.changeBaseUrlText.visibility = View.GONE
        installSafeClick({
            gotoFragment<UrlSelectFragment>(it)
        }, binding.changeBaseUrlText)
        viewModel.cacheSizeLiveData.observe(this) {
            binding.trashItem.setRightText(it)
        }
        viewModel.versionLiveData.observe(this) {
            VersionCheckHandleTask(this, viewModel)
        }
        viewModel.logoutLiveData.observe(this) {
            // A logout event passes false, which shows the login frame again.
            setLoginVisibility(false)
        }
        viewModel.userLiveData.observe(this) {
            UserInfoBindTask(this)
        }
        // The bus payload is ignored and the user is reloaded through the view model instead;
        // login_success below triggers the same reload.
        LiveEventBus2.get<UserDetailMsgBean>("update_user_msg")
            .observe(this) { _ ->
                activity?.let {
                    viewModel.loadUser(it)
                }
            }
        LiveEventBus2.get<Any>("login_success")
            .observe(this) { _ ->
                activity?.let {
                    viewModel.loadUser(it)
                }
            }
    }


    override fun onResume() {
        super.onResume()
        // Measured on every resume, so the trash row also reflects cache written while the screen
        // was not in front.
        activity?.let { viewModel.loadCacheSize(it) }
        val accountViewModel = viewModel
        // Guests skip the refresh, because UserInfoLoadTask needs a saved current user.
        if (!accountViewModel.isLogin()) {
            return
        }
        // Errors go to ErrorIgnoreHandler and completion to NoopUnitTask, so a failed background
        // refresh gets no handling here beyond the task's own toast.
        accountViewModel.launch(
            { UserInfoLoadTask(accountViewModel) },
            { ErrorIgnoreHandler(it) },
            { NoopUnitTask() },
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each link is checked in turn, so dismiss is called only on a dialog that exists and is
        // showing.
        if (updateDialog != null && updateDialog!!.dialog != null && updateDialog!!.dialog!!.isShowing) {
            updateDialog!!.dismiss()
        }
    }

    /** Logs out: the device's session is reported ended, then the user is cleared (LogoutFlowTask). */
    fun exit() {
        // With no attached activity there is nothing to hand to LogoutFlowTask, and the logout
        // does not start.
        val activity = activity ?: return
        viewModel.launch({ LogoutFlowTask(activity, viewModel) }, { }, { })
    }

    /**
     * true hides the login frame and false shows it.
     */
    fun setLoginVisibility(memberLogin: Boolean) {
        f_2.v("memberLogin===", memberLogin)
        if (memberLogin) {
            binding.loginFrame.visibility = View.GONE
        } else {
            binding.loginFrame.visibility = View.VISIBLE
        }
    }

}
