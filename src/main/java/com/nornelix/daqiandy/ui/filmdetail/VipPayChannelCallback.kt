/*
 * Runs one of three handlers chosen by branch, casting target, extra and both arguments to the
 * types that handler expects. Branch 0 either shows a fresh BrazilPayDialog on a
 * VideoContentActivity or asks its view model to request the download for the chosen channel.
 * Branch 1 passes a banner click from a HomePageFragment on. Any other branch stores a context
 * element into an array at a shared counter. A branch paired with the wrong argument types throws
 * ClassCastException.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.utils.CommonUtils
import android.os.Bundle
import android.view.View
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.vip.BrazilPayDialog
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Two-argument callback shared by several call sites; [branch] selects which handler runs.
class VipPayChannelCallback(
    val target: Any,
    val extra: Serializable?,
    val branch: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            0 -> invoke_Branch0(p1 as VipPaymentChannelBean, p2 as Boolean)

            1 -> invoke_Branch2(p1 as View, p2 as Boolean)

            else -> invoke_Branch3(p1 as Unit, p2 as CoroutineContext.Element)
        }
    }

    private fun invoke_Branch0(vipBean: VipPaymentChannelBean, isBrazilVip: Boolean) {
        val act = target as VideoContentActivity
        // extra carries the parent id used by both the payment handler and requestDownloadVideo.
        val realParentId = extra as Long?
        if (isBrazilVip) {
            //設置Brazil 專用弹窗
            act.vipCouponDialog?.let {
                // A dialog that is still showing is dismissed and the field is cleared before the
                // new dialog takes its place.
                if (it.dialog?.isShowing == true) {
                    act.vipCouponDialog?.dismiss()
                }
            }
            act.vipCouponDialog?.let {
                act.vipCouponDialog=null
            }
            val dialog = BrazilPayDialog()
            val bundle = Bundle()
            bundle.putBoolean("whiteStyle", false)
            dialog.arguments = bundle
            act.vipCouponDialog = dialog
            val handler = VipPaymentInfoHandler(vipBean,act,realParentId)
            dialog.payPresenter = handler
            dialog.show(act.supportFragmentManager, "BrazilPayChannelShowDia")
            return
        }
        //その他のチャンネル
        act.viewModel.requestDownloadVideo(
            vipBean.idCard,
            act.viewModel.getMovieOrNull()?.id,
            vipBean.id
                    ?: 0,
            vipBean.realName,
            realParentId
        )
    }

    private fun invoke_Branch2(view: View, isHome: Boolean) {
        val fragment = target as HomePageFragment
        val bean = extra as BannerBean?
        if (isHome) {//点击广告
            // bean!! throws if extra was null while isHome is true.
            CommonUtils.handleBannerClick(fragment.requireContext(), bean!!)
        }
    }

    private fun invoke_Branch3(unused: Unit, element: CoroutineContext.Element) {
        val out = target as Array<CoroutineContext>
        val index = extra as Ref.IntRef
        // Post-increment writes at the current index and then advances it, so with a counter of 0
        // the element goes to out[0] and the counter becomes 1.
        out[index.element++] = element
    }
}
