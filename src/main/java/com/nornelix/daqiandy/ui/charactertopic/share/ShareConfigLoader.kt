/*
 * Requests up to 30 entries of one settings group through the owning dialog's settingRepo, passes
 * each returned row to AppHelpers.dispatchShareConfig, and then has the dialog build its share
 * link. An error result is logged and its message shown on the fragment.
 */
package com.nornelix.daqiandy.ui.charactertopic.share

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigBean
import app.util3.AppHelpers
import app.logging2.AppHelper

// Loads the "short_share" config group and rebuilds the share link once it arrives.
class ShareConfigLoader(private val owner: ShareDialogFragment) {
    suspend fun load() {
        try {
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["group"] = "short_share"
            hashMap["page"] = "1"
            hashMap["size"] = "30"
            owner.settingRepo.submitMap(hashMap).let { resState ->
                if (resState is Success<*>) {
                    val list: ConfigBean? = resState.data as ConfigBean?
                    if (list != null) {
                        // rows may be null; the link is still rebuilt whenever the bean itself is
                        // non-null.
                        list.rows?.forEach { configItem ->
                            AppHelpers.dispatchShareConfig(configItem)
                        }
                        owner.buildShareLink()
                    }
                } else if (resState is ErrorResult) {
                    AppHelper.logPlain("ResState.===" + resState.exception)
                    resState.exception.errorMsg?.let {
                        AppHelpers.showFragmentMessage(owner, it)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the request or the casts are logged, not rethrown.
            AppHelper.logCrash(e)
        }
    }
}
