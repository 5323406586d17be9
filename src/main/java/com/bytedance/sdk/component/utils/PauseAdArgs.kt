package com.bytedance.sdk.component.utils

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.nornelix.daqiandy.bean.AdsStateBean

/** Reads the pause-ad dialog's arguments the API 33 way (typed getSerializable). */
object PauseAdArgs {

    /** The AdsStateBean stored under "param1". */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getAdsState(bundle: Bundle): AdsStateBean? = bundle.getSerializable("param1", AdsStateBean::class.java)
}
