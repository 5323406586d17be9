package com.nornelix.daqiandy.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.nornelix.daqiandy.ui.usermessage.UserMessageFileCallback
import top.zibin.luban.Luban
import java.util.ArrayList

/**
 * The picker's compress step for the profile photo: Luban compresses each picked image (those
 * under 100 KB pass as they are), and each result, or the failure, goes back through
 * UserMessageFileCallback.
 */
object ImagePickEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(UserMessageFileCallback(call, 0)).launch()
    }
}
