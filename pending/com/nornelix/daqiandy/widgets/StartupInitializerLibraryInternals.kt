package com.nornelix.daqiandy.widgets

import android.view.LayoutInflater
import com.inmobi.media.r_2
import com.unity3d.services.core.di.UnityAdsModule

/**
 * The kinds' branches moved out of [StartupInitializer] that the app never constructs: Unity Ads'
 * and InMobi's context setup and a layout inflater. The app constructs kinds 0, 1 and 5 (which hands
 * kind 6, the log upload restore, to the upload executor). It stays out of the build.
 */
object StartupInitializerLibraryInternals {
    override fun invoke(): Any? {
        return when(type){
            2->{ UnityAdsModule.a(context) }
            3->{ UnityAdsModule.d(context) }
            4->{ LayoutInflater.from(context) }
            else->{ r_2.a(context) }
        }
    }
}
