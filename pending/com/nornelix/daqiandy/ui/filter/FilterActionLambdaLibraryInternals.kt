package com.nornelix.daqiandy.ui.filter

import com.inmobi.media.E6
import com.inmobi.media.Ej
import com.inmobi.media.Fh
import com.inmobi.media.Mj
import com.inmobi.media.Ml
import com.inmobi.media.Qa
import com.inmobi.media.Ta
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry

import org.json.JSONObject

/**
 * The branches moved out of [FilterActionLambda] that are the Unity Ads and InMobi SDKs' own
 * calls (kinds 10 to 12, 22 to 28 and the fall-through); no app code constructs those kinds. It
 * stays out of the build.
 */
class FilterActionLambdaLibraryInternals(@JvmField val kind: Int) {
    fun invoke(p: Any?): Any? {
        when (kind) {
            10 -> return FullScreenWebViewDisplay.e(p as androidx.activity.i0_2)

            11 -> return UniversalRequestDataStoreProvider.b(p as androidx.datastore.core.c_2)

            12 -> return ServiceProvider.x3(p as ServicesRegistry)

            22 -> return E6.a((p as Int))

            23 -> return Ej.a(p as JSONObject)

            24 -> return Ej.c(p as Mj)

            25 -> return Ej.b(p as Mj)

            26 -> return Ej.a(p as Mj)

            27 -> return Fh.a(p as String)

            28 -> return Ml.a(p as Pair<*, *>)

            else -> return Ta.a(p as Qa)
        }
    }
}
