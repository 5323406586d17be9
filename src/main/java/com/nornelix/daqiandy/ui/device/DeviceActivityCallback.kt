/*
 * Turns each click and LiveData value from DeviceActivity into an action, dispatching on the
 * actionType the instance was built with. invoke casts the untyped value to what that code's
 * handler expects, so an instance must only be attached to a source of that type. Codes outside 0
 * to 7 all go to the final handler. Handlers work directly on the activity: they finish it, clear
 * the session, update its lists and header, or open confirmation dialogs whose confirm step calls
 * into the view model.
 */
package com.nornelix.daqiandy.ui.device

import android.view.View
import android.widget.LinearLayout
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.base.bean.UserDetailMsgBean
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import app.store.UserSession
import java.text.SimpleDateFormat
import java.util.Date

/**
 *@Description: DeviceActivity：事件处理回调
 *@Context: com.nornelix.daqiandy.ui.device
 */
class DeviceActivityCallback(
    private val activity: DeviceActivity,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                installBackHandler(value as LinearLayout, activity)
            }

            // Code 1 also receives the true posted by the code 3 logout click, which links the
            // logout button to this finish path.
            1 -> {
                handleDeviceRefreshResponse(value as Boolean, activity)
            }

            2 -> {
                handleDeviceClick(value as Int?, activity)
            }

            3 -> {
                handleLogoutClick(value as LinearLayout, activity)
            }

            4 -> {
                handleDeviceSubmitUpdate(value as List<*>, activity)
            }

            5 -> {
                handleDeviceUnbindSubmitCommit(value as Int?, activity)
            }

            6 -> {
                handleDeviceSubmitRemove(value as Boolean, activity)
            }

            7 -> {
                handleDeviceInfoUpdate(value as UserDetailMsgBean, activity)
            }

            else -> {
                // Any other code, including 8 for request_401, ends up here.
                handleDeviceLogout(value as Boolean, activity)
            }
        }
    }


    /**
     * The clicked view is ignored; a back click just finishes the screen.
     */
    private fun installBackHandler(imgBack: LinearLayout, activity: DeviceActivity) {
        activity.finish()
    }

    /**
     * The Boolean is ignored. On pages other than 0 the session is marked loaded with no current
     * user before finishing; page 0 only finishes.
     */
    private fun handleDeviceRefreshResponse(isRefresh: Boolean, activity: DeviceActivity) {
        if (activity.viewModel.pageNumber != 0) {
            UserSession.userLoaded = true
            UserSession.currentUser = null
        }
        activity.finish()
    }

    /**
     * The value is a position in the view model's tvDeviceList, looked up only after the user
     * confirms. A null position makes confirm do nothing.
     */
    private fun handleDeviceClick(deviceId: Int?, activity: DeviceActivity) {
        val dialog = ConfirmDialogFragment()
        val viewModel = activity.viewModel
        dialog.showDialog(
            activity.supportFragmentManager,
            activity.getString(R.string.device_tip1),
            confirmListener = OnConfirmCallback {
                // A TV device with no did is deleted with id 0, and its position is passed along
                // with it.
                deviceId?.let { p -> viewModel.launch({ DeleteTvDeviceCoroutine(viewModel, viewModel.tvDeviceList[p].did ?: 0L, p)() }, {}, {}) }
            },
            cancelText = activity.getString(R.string.device_no),
            confirmText = activity.getString(R.string.device_unbind),
        )
    }

    private fun handleLogoutClick(imgBack: LinearLayout, activity: DeviceActivity) {
        // Posting true to errorLiveData hands the logout to the code 1 handler.
        activity.viewModel.errorLiveData.postValue(true)
    }

    private fun handleDeviceSubmitUpdate(list: List<*>, activity: DeviceActivity) {
        // Null entries are dropped for the adapter, but the count uses list.size, which still
        // includes them, so a list of one device and one null shows 2.
        activity.deviceAdapter.setList(list.filterNotNull())
        activity.binding.tvDeviceNum.text =
            String.format(
                activity.getString(R.string.device_number),
                list.size,
                activity.viewModel.memberPermissionValue
            )
        // The notice is rebuilt here so it uses the permission values current at the time of this
        // list update.
        activity.binding.tvNotice.text = String.format(
            activity.getString(R.string.device_tip4),
            activity.getString(R.string.app_name),
            activity.viewModel.memberPermissionValue.toString(),
            activity.viewModel.tvPermissionValue.toString()
        )
    }

    private fun handleDeviceUnbindSubmitCommit(status: Int?, activity: DeviceActivity) {
        val dialog = ConfirmDialogFragment()
        // request_code is -1 when the activity was started without it.
        val requestCode = activity.intent.getIntExtra("request_code", -1)
        // Status 0 asks with device_tip and listener type 0. Any other status, null included, uses
        // device_tip1 and type 1, and passes the status itself as the device id.
        when (status) {
            0 -> {
                dialog.showDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.device_tip),
                    confirmListener = UnbindConfirmListener(activity, requestCode, status, 0),
                    cancelText = activity.getString(R.string.device_no),
                    confirmText = activity.getString(R.string.device_unbind),
                )
            }

            else -> {
                dialog.showDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.device_tip1),
                    confirmListener = UnbindConfirmListener(activity, requestCode, status, 1),
                    cancelText = activity.getString(R.string.device_no),
                    confirmText = activity.getString(R.string.device_unbind),
                )
            }
        }
    }

    /**
     * This handles logoutResult: true finishes the screen, and false leaves it open.
     */
    private fun handleDeviceSubmitRemove(closeActivity: Boolean, activity: DeviceActivity) {
        if (closeActivity) {
            activity.finish()
        }
    }

    private fun handleDeviceInfoUpdate(user: UserDetailMsgBean, activity: DeviceActivity) {
        val image = user.userImg
        // The avatar is loaded only when userImg is set, rounded at 64 dp, with the default head
        // icon as placeholder.
        if (image != null) {
            AppHelper.loadImage(
                iv = activity.binding.imgHead,
                url = image,
                holderId = R.mipmap.icon_user_head,
                imgRadiusDp = 64,
                context = activity
            )
        }
        activity.binding.tvName.text = user.nickname
        // Without vipInfo, tvTime keeps whatever text it had before.
        user.vipInfo?.let { vip ->
            val endDate = vip.endDate?.toLong()?.let { longTime ->
                val pattern = "dd MMM,yyyy"
                val format = SimpleDateFormat(pattern)
                val date = Date(longTime)
                return@let format.format(date)
            }
            val vipType = vip.vipType
            // vipType 1 picks the VIP wording; null or any other value uses the plain wording.
            if (vipType != null && vipType == 1) {
                activity.binding.tvTime.text = String.format(
                    activity.getString(R.string.device_time_vip),
                    endDate
                )
            } else {
                activity.binding.tvTime.text = String.format(
                    activity.getString(R.string.device_time),
                    endDate
                )
            }
        }
        // Non-members have tvTime hidden whatever text was set, and nothing here makes it visible
        // again.
        if (!user.isMember()) {
            activity.binding.tvTime.visibility = View.GONE
        }
    }

    /**
     * Reached for request_401 and any unlisted code; only true closes the screen.
     */
    private fun handleDeviceLogout(shouldFinish: Boolean, activity: DeviceActivity) {
        if (shouldFinish) {
            activity.finish()
        }
    }
}
