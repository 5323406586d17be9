/*
 * Unstarted: nothing in the app constructs or calls BannerLoader, and it reads saveBanner, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.app

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import app.support2.ImageUrls

suspend fun BannerLoader(manager: AppDataManager) {
                val params = HashMap<String, String>()
                params["clientType"] = "1"
                params["locationId"] = "1006"
                f_2.n(DqApplication.Companion, params, "packageName")

                val vm = manager.homeViewModel.value as HomeRepository
                val result = vm.fetchHomeConfig(params)

                if (result is Success) {
                    val bean = result.data as BannerBean?
                    ConfigKeys.saveBanner(bean)

                    val app = DqApplication.getApp()
                    val imageUrl = bean?.imageUrl ?: ""
                    val sizedUrl = ImageUrls.resizeImageUrl(
                        375,
                        app,
                        imageUrl
                    )
                    manager.preloadImage(sizedUrl)
                }
            }
