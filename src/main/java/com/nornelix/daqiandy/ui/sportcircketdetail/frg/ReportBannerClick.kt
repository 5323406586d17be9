/*
 * Reports a click on the owner banner to the data platform, tagged with the given type, after
 * logging the banner id.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil

class ReportBannerClick(
    private val viewModel: CricketDetailViewModel,
    private val type: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // With no owner ad, the platform instance is only fetched and nothing is reported.
        if (viewModel.adsBean?.ownerAds == null) {
            DataPlatformManager.getInstance()
        } else {
            val ownerAds = viewModel.adsBean?.ownerAds
            if (ownerAds != null) {
                val bannerId = ownerAds.id
                // A banner without an id is skipped without reporting or logging.
                if (bannerId != null) {
                    val longValue = bannerId.toLong()
                    StringUtil.logLong(longValue, "clickBanner====viewModelScope====")
                    DataPlatformManager.getInstance()
                        .reportViewing(longValue, null, type)
                }
            }
        }
    }
}
