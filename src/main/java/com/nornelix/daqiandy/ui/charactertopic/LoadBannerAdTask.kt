/*
 * Fetches the banner ad configuration for location 1015 and, when that slot is enabled, posts an
 * AdsBean to the view model's toastLiveData. AdsConfig.buildNativeBannerBean classifies the
 * fetched data: TYPE_MEMBER_NOT_SHOW posts nothing, TYPE_NON_MEMBER_SHOW_THIRD posts a bean named
 * "feature_details_ads" with no fetched data, and any other type wraps the fetched bean.
 */
package com.nornelix.daqiandy.ui.charactertopic

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.config.AdsConfig

class LoadBannerAdTask(
    private val viewModel: CharacterTopicViewModel
) {
    suspend fun invoke() {
        // The height and width used below come from this default AdsBean through the run receiver;
        // a null lookup or a disabled slot skips the request entirely.
        AdsConfig.getAdsBeanDefault(1015)?.run {
            if (enable) {
                val params = hashMapOf<String, String>()
                params["clientType"] = "1"
                params["locationId"] = 1015.toString()
                f_2.n(DqApplication, params, "packageName")

                when (val response = viewModel.lazyState.value.fetchHomeConfig(params)) {
                    is Success -> {
                        val bannerBean = response.data
                        val bean = when (AdsConfig.buildNativeBannerBean(bannerBean).type) {
                            AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW -> null
                            AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD -> AdsBean(
                                null,
                                "feature_details_ads",
                                height,
                                width
                            )
                            else -> AdsBean(
                                bannerBean,
                                null,
                                height,
                                width
                            )
                        }

                        // Only a non-null bean is posted, so TYPE_MEMBER_NOT_SHOW and failed
                        // fetches leave observers untouched.
                        if (bean != null) {
                            viewModel.toastLiveData.postValue(bean)
                        }
                    }
                    is ErrorResult -> null
                }
            }
        }
    }

}
