/*
 * Holds the details of one share action and turns them into the message that observers of
 * shareLiveData receive. Callers set urlConfig, itemId, title, description and shareType first,
 * then call buildShareText. That method fills the URL template, lets ShareUtils.addParamUrl adjust
 * the result, composes the text by type and posts it. The repository is created through
 * LazyFactory from ProviderFactory(28).
 */
package com.nornelix.daqiandy.ui.share

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.support2.AppUtils
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.ui.mine.ProviderFactory
import lazyinit.LazyFactory

class ShareViewModel : BaseViewModel() {
    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0
        const val DEFAULT_SHARE_TYPE = 0
    }

    var urlConfig: ConfigItem? = null
    var itemId: Long? = null
    var shareText: String? = null
    /**
     * Types 1 to 3 fill the URL template, and type 3 also selects the invitation wording.
     */
    var shareType: Int = 1
    var description: String? = null
    /** The shared item's content code, as ShareContentDialog hands it on. */
    var contentCode: String? = null
    var title: String? = null
    var shareUrl: String = ""
    /**
     * Because postValue is used, observers get the text on the main thread, and a second post made
     * before delivery replaces the first.
     */
    val shareLiveData = MutableLiveData<String>()
    val repository = LazyFactory.create(
        ProviderFactory(28)
    )

    fun buildShareText() {
        val language = HttpPrefs.getLanguage()
        // Uses en-US when no language is stored.
        val locale = language?.value ?: "en-US"
        // Any other shareType keeps whatever shareUrl already holds, which is empty unless set
        // earlier.
        when (shareType) {
            1, 2, 3 -> {
                // Fill the configured URL template with the item id and locale
                shareUrl = urlConfig?.value?.replace("#id", "$itemId")
                    ?.replace("#locale", locale)?.let { url ->
                        if (url.isNotEmpty()) {
                            // For example, a template ending in /#id with itemId 42 becomes
                            // .../42?from=android.
                            Uri.parse(url).buildUpon().also { builder ->
                                builder.appendQueryParameter("from", "android")
                            }.toString()

                        } else ""
                    } ?: ""
                AppHelper.logInfoTagged("shareUrl===$shareUrl")
            }


        }
        // Runs for every type after the template step, so any added parameters apply to the filled
        // URL.
        shareUrl = ShareUtils.addParamUrl(shareType, shareUrl)
        shareText = if (shareType==3){
            val shareTitle = title
            val shareDesc = AppUtils.getAppName(AppContextHelper.getApp())
            "Hi friend , Watched “$shareTitle” for free on $shareDesc yet?\nClick to watch it now👇👇👇 \n$shareUrl"
        } else {
            val shareTitle = title
            // A description longer than 50 characters is cut to 50 and given "...", so 60
            // characters become 53.
            val shareDesc = if ((description?.length ?: 0) > 50) {
                description?.substring(0, 50) + "..."
            } else {
                description
            }
            "$shareTitle\n$shareDesc\n$shareUrl"
        }
        shareLiveData.postValue(shareText)
    }
}
