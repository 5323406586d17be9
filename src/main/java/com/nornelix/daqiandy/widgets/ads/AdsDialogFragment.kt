/*
 * Shows an ad in a dialog 320 dp wide, built from an AdsBean that onCreate reads from the fragment
 * arguments before initData runs. When the bean has no ownerAds, the embedded native view is set
 * up for a placement ID, with one more try two seconds later. Otherwise the own ad plays at the
 * bean's aspect ratio and is reported through the companion's reportBannerClick. The close row
 * gets its click handler in both cases.
 */
package com.nornelix.daqiandy.widgets.ads

import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import app.binding.AdsDialogBinding
import app.media2.CallbackDelegate
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.LoginCancelListener
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import com.nornelix.daqiandy.ui.vip.LambdaDispatcher
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lazyinit.LazyFactory

class AdsDialogFragment : BaseDialogFragment<AdsDialogBinding>() {

    /**
     * This stays null until onCreate reads it. When it is null, initData sets up no placement and
     * plays nothing, but it still sets the close listener.
     */
    var adsBean: AdsBean? = null
    var filmDetail: LoginCancelListener? = null

    init {
        LazyFactory.create(VideoFeatureObjectFactory(29))
    }

    override fun initData() {
        super.initData()

        if (adsBean?.ownerAds == null) {
            adsBean?.adsPlacementID?.let { nativeTopOnPlacementID ->
                activity?.let {
                    binding.adsView.initPlacement(it, nativeTopOnPlacementID)
                }
                // 2 秒后仍未展示广告则重新加载
                this.lifecycleScope.launch {
                    // After 2000 ms the placement is set up again only if showAds is still false.
                    // The coroutine runs in lifecycleScope, so it is cancelled when the fragment
                    // is destroyed.
                    delay(2000)
                    if (!binding.adsView.showAds) {
                        activity?.let {
                            binding.adsView.initPlacement(it, nativeTopOnPlacementID)
                        }
                    }
                }
            }

            binding.adsView.setOnAdsNativeListener(AdsDialogCloseListener(this))
        } else {
            // Both sides must be present. For width 16 and height 9, the adPlayer constraint gets
            // the ratio string "16:9".
            if (adsBean?.width != null && adsBean?.height != null) {
                val set = ConstraintSet()
                set.clone(binding.content)
                set.setDimensionRatio(R.id.adPlayer,  // 播放器容器
                    "${adsBean?.width}:${adsBean?.height}") // 比例字符串

                set.applyTo(binding.content)
            }
            // A missing width or height falls back to 320 or 500. A missing videoUrl falls back to
            // imageUrl, so an image-only ad is still passed as the media URL.
            binding.adsView.playVideo(adsBean?.width ?: 320, adsBean?.ownerAds?.videoUrl ?: adsBean?.ownerAds?.imageUrl, adsBean?.ownerAds?.imageUrl, adsBean?.height ?: 500)
            binding.adsView.setOnAdsListener(CallbackDelegate(this, 26))
            // This is reported with isAds true, so the value sent is 2.
            reportBannerClick(adsBean?.ownerAds, true)
        }
        installSafeClick(LambdaDispatcher(this, 8), binding.llClose)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            adsBean = it.getSerializable("param1") as AdsBean?
        }
    }

    override fun onResume() {
        super.onResume()
        CanceledOnTouchOutside()
        if (dialog != null) {
            val window = dialog!!.window!!
            // The width of 320 dp is converted to pixels for the screen density, and the height
            // wraps the content.
            val width = RecyclerUtils.dp2px(context, 320f)
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {

        @JvmStatic
        fun reportBannerClick(bannerBean: BannerBean?, isAds: Boolean) {
            bannerBean?.id?.let { it1 ->
                val id = it1.toLong()
                // Ads report 2 and other banners report 1. For example, an id of 42 with isAds
                // false sends reportViewing(42, null, 1). Nothing is sent when the bean or its id
                // is null.
                val value = if (isAds) 2 else 1
                StringUtil.logLong(id, "clickBanner====viewModelScope====")
                DataPlatformManager.getInstance().reportViewing(id, null, value)
            }
        }
    }
}
