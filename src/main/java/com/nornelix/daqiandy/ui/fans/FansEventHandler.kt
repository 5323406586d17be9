/*
 * Acts as the callback that FansActivity passes to its LiveData observers. The actionId fixed at
 * construction decides how the delivered value is cast and applied to the screen. Each branch
 * casts param without a check, so the LiveData paired with an id must carry that branch's type.
 */
package com.nornelix.daqiandy.ui.fans

import android.widget.LinearLayout
import app.ads.events.DeviceUnbindAction
import com.nornelix.daqiandy.bean.FansBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R

class FansEventHandler(private val host: FansActivity, private val actionId: Int) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (this.actionId) {
            0 -> {
                param as LinearLayout
                FansActivity.DEFAULT_CODE
                this.host.finish()
            }
            1 -> {
                param as Int?
                FansActivity.DEFAULT_CODE
                // Shows a confirmation dialog with fans_dialog_text and hands param to
                // DeviceUnbindAction.
                ConfirmDialogFragment().showDialog(this.host.supportFragmentManager, this.host.getString(R.string.fans_dialog_text), null, DeviceUnbindAction(this.host, param, false, 29))
            }
            2 -> {
                param as List<FansBean>
                FansActivity.DEFAULT_CODE
                // setList replaces the whole adapter content with the posted list.
                host.fensAdapter.setList(param)
            }
            3 -> {
                param as HashMap<String, Boolean?>
                FansActivity.DEFAULT_CODE
                // If STATE_REFRESH is present it wins and STATE_MORE is ignored; in either case
                // only a result equal to true counts as success, so null or false ends the action
                // as failed.
                if (param.containsKey("STATE_REFRESH")) {
                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag("STATE_REFRESH===", param["STATE_REFRESH"], param, "STATE_REFRESH") == true) {
                        host.binding.refreshLayout.finishRefresh(true)
                    } else {
                        host.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag("STATE_MORE===", param["STATE_MORE"], param, "STATE_MORE") == true) {
                        host.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        host.binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }
            else -> {
                // Any other id, which the activity uses for 4, appends the new page's rows; the
                // start index in the bean is not used here.
                param as RecycleViewLoadDataBean<List<FansBean>>
                FansActivity.DEFAULT_CODE
                host.fensAdapter.addData(param.data)
            }
        }
    }
}
