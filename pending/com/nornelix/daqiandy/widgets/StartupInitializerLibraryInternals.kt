package com.nornelix.daqiandy.widgets

import com.inmobi.media.r_2
import com.unity3d.services.core.di.UnityAdsModule

/**
 * The kinds' branches moved out of [StartupInitializer] that are Unity Ads' and InMobi's own
 * context setup. It stays out of the build.
 */
object StartupInitializerLibraryInternals {
    override fun invoke(): Any? {
        return when(type){
            2->{ UnityAdsModule.a(context) }
            3->{ UnityAdsModule.d(context) }
            else->{ r_2.a(context) }
        }
    }
}
