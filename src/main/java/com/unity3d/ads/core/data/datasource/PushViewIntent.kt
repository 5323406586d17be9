package com.unity3d.ads.core.data.datasource

import android.content.Intent
import android.net.Uri
import com.nornelix.daqiandy.bean.PushBean

/**
 * The app's own push target builder under this package: a push whose link opens outside the app
 * (kind 9) gets a view intent for its Android link, in a new task, since a service starts it.
 */
class PushViewIntent(private val pushBean: PushBean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        Intent(Intent.ACTION_VIEW, Uri.parse(pushBean.androidLink)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
}
