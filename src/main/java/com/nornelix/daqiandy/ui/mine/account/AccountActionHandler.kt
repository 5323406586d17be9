/*
 * Dispatches account-screen actions. Each instance is bound to one fragment and one integer action
 * id, and invoking it with a payload runs the branch for that id. Several branches cast the
 * payload to the type they expect (String, VersionBean, User or Int), so the caller must pass a
 * matching value or the cast throws ClassCastException. Branches update the fragment's binding
 * directly, call the fragment's view model, start activities or show dialogs through the child
 * fragment manager. Any id outside 0–14 falls through to the server switch dialog.
 */
package com.nornelix.daqiandy.ui.mine.account

import app.analytics.EventTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.personal.setting.PersonalHomePageSettingActivity
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.utils.SignatureUtils
import com.nornelix.daqiandy.widgets.ServerSwitchDialogFragment
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.AppHelper
import app.login.LoginViewModel as LoginHelper
import app.support2.AppUtils

/**
 * 我的界面的页面跳转和事件分发
 */
class AccountActionHandler(
    val fragment: AccountFragment,
    val actionId: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (actionId) {
            // Builds an exit confirmation from string resources: a title plus cancel and confirm
            // labels, with no message text.
            0 -> {
                val dialog = ConfirmDialogFragment()
                val fm = fragment.childFragmentManager
                val title = fragment.getString(R.string.setting_exit)
                val left = fragment.getString(R.string.setting_exit_cancel)
                val right = fragment.getString(R.string.setting_exit_yes)
                dialog.showDialog(
                    fm,
                    title,
                    null,
                    {
                        // Logs out when the dialog is confirmed.
                        run {
                            fragment.exit()
                        }
                    },
                    left,
                    right
                )
            }
            1 -> {
                // The payload must be a String; it becomes the right-hand text of the trash item.
                val line = o as String
                fragment.binding.trashItem.setRightText(line)
            }
            2 -> {
                val versionBean = o as VersionBean
                // An updateType of 0 returns without creating or showing any dialog.
                if (versionBean.updateType == 0) return
                // The update dialog fragment is created once, kept on the fragment and reused on
                // later calls.
                if (fragment.updateDialog == null) {
                    fragment.updateDialog = UpdateDialogFragment()
                }
                // Shows only when the dialog has never been built or is not currently showing, so
                // repeated version results do not stack dialogs.
                if (fragment.updateDialog?.dialog == null || fragment.updateDialog?.dialog?.isShowing == false) {
                    fragment.updateDialog?.showUpdate(
                        fragment.childFragmentManager,
                        versionBean,
                        null
                    )
                }
            }
            3 -> {
                fragment.setLoginVisibility(false)
            }
            4 -> {
                // The payload must be a User. The name is filled in through the mine_name format
                // string with the nickname.
                val user = o as User
                val nameText = String.format(fragment.getString(R.string.mine_name), user.nickname)
                fragment.binding.nameText.text = nameText
                if (!user.userImg.isNullOrEmpty()) {
                    // The avatar loads only while imageLoaded is false, which means case 5 has not
                    // just loaded it. The flag is reset to false afterwards in either case, so a
                    // case-5 load skips exactly one case-4 reload.
                    if (fragment.viewModel.imageLoaded == false) {
                        if (fragment.activity != null) {
                            user.userImg?.let {
                                AppHelper.loadImage(
                                    fragment.binding.imgHead,
                                    fragment.activity!!,
                                    it,
                                    R.mipmap.icon_user_head,
                                    40
                                )
                                fragment.binding.imgHead.visibility = View.VISIBLE
                            }
                        }
                        // This is hidden even when no activity is attached, in which case the head
                        // image keeps its previous state.
                        fragment.binding.defaultHeadText.visibility = View.INVISIBLE
                    }
                    fragment.viewModel.imageLoaded = false
                } else {
                    // With no avatar URL, the first character of the nickname stands in as the
                    // head. An empty nickname gives empty text.
                    val head = (user.nickname).take(1)
                    fragment.binding.defaultHeadText.text = head
                    fragment.binding.defaultHeadText.visibility = View.VISIBLE
                }
                fragment.setLoginVisibility(true)
            }
            5 -> {
                // This does the same name update as case 4, but it loads the avatar whenever a URL
                // exists and sets imageLoaded to true so the next case-4 call skips its load. With
                // an empty URL it shows no fallback text and leaves login visibility untouched.
                val user = o as User
                val nameText = String.format(fragment.getString(R.string.mine_name), user.nickname)
                fragment.binding.nameText.text = nameText
                if (!user.userImg.isNullOrEmpty()) {
                    fragment.binding.imgHead.run {
                        if (fragment.context != null) {
                            AppHelper.loadImage(
                                fragment.binding.imgHead,
                                fragment.context!!,
                                user.userImg,
                                R.mipmap.icon_user_head,
                                40
                            )
                        }
                        visibility = View.VISIBLE
                    }
                    fragment.binding.defaultHeadText.visibility = View.INVISIBLE
                    fragment.viewModel.imageLoaded = true
                }
            }
            6 -> {
                // The payload must be an Int; only a positive unread count reloads the user, and
                // that needs an attached activity.
                val unReadCount = o as Int
                if (unReadCount > 0) {
                    val activity = fragment.activity
                    activity?.let {
                        fragment.viewModel.loadUser(activity)
                    }
                }
            }
            7 -> {
                val activity = fragment.activity
                activity?.let {
                    fragment.viewModel.run {
                        // Logs account event 6 before launching work on the IO dispatcher in the
                        // view model's scope.
                        EventTracker.logAccountMoreEvent(6)
                        viewModelScope.launch(Dispatchers.IO) {
                            CacheClearTask(it, this@run)
                        }
                    }
                }
            }
            8 -> {
                val activity = fragment.activity
                activity?.let { theActivity ->
                    fragment.viewModel.run {
                        EventTracker.logAccountMoreEvent(5)
                        val appName = AppUtils.getVersionName(theActivity)
                        val appMetaData = AppUtils.getMetaDataString(theActivity, "UMENG_CHANNEL")
                        val appVersionCode = AppUtils.getVersionCode(theActivity)
                        // Each SHA1 signature has its colons removed. With several signatures only
                        // the last one is kept, and with none the value stays null.
                        var signature: String? = null
                        val list = SignatureUtils.getSignatures(
                            AppContextHelper.getApp(), "SHA1"
                        )
                        list.forEach { s ->
                            signature = s.replace(":", "")
                        }
                        AppHelper.logInfo(
                            "appName====$appName appVersionCode===$appVersionCode appMetaData===$appMetaData"
                        )

                        // Uses the view model's launch helper, passing the collection continuation
                        // as the work block, then an error block, a final block and false.
                        this.launch(
                            {
                                FilmCollectionContinuation(
                                    appMetaData,
                                    theActivity,
                                    appName,
                                    appVersionCode,
                                    signature,
                                    this@run,
                                )()
                            },
                            { ErrorIgnoreHandler(it) },
                            { NoopUnitTask() },
                            false
                        )
                    }
                }
            }
            9 -> {
                val activity = fragment.activity
                activity?.let {
                    // Opens agreement index 0 here and index 1 in case 10; both do nothing without
                    // an attached activity.
                    fragment.viewModel.openAgreement(0, it)
                }
            }
            10 -> {
                val activity = fragment.activity
                activity?.let {
                    fragment.viewModel.openAgreement(1, it)
                }
            }
            11 -> {
                val intent = Intent(fragment.activity, PersonalHomePageSettingActivity::class.java)
                fragment.startActivity(intent)
            }
            12 -> {
                // Does nothing when no contact-us config exists. Otherwise its value is parsed as
                // a URI and opened with ACTION_VIEW.
                val vipConfig = VipConfig.getContactUs(null)
                vipConfig?.let {
                    val uri = Uri.parse(vipConfig.value)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    val activity = fragment.activity
                    try {
                        activity?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
            13 -> {
                val activity = fragment.activity
                activity?.let {
                    // Logged-in users only get a "function developing" toast, and everyone else is
                    // shown the login dialog.
                    if (fragment.viewModel.isLogin()) {
                        fragment.viewModel.toastCenterStr.value = activity.getString(R.string.function_developing)
                    } else {
                        LoginHelper.showLoginDialog(it, null)
                    }
                }
            }
            14 -> {
                val activity = fragment.activity
                // Inside run, startActivity is called on the attached activity, and nothing
                // happens when there is none.
                activity?.run {
                    val intent = Intent(activity, UserMessageActivity::class.java)
                    startActivity(intent)
                }
            }
            else -> {
                // Any unlisted id, including negative ones, shows the server switch dialog under
                // the BuildConfigDialogFragment tag.
                val dialogFragment = ServerSwitchDialogFragment()
                dialogFragment.show(fragment.childFragmentManager, "BuildConfigDialogFragment")
            }
        }
    }
}
