/*
 * Suspending callback that reports a click on the squads banner: it reads the owner ad from the
 * view model and, when the ad has an id, logs that id and reports it to the data platform together
 * with the type this callback was built with.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads

import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil

class SquadsBannerClickLambda(val viewModel: SquadsViewModel, val type: Int) : suspend () -> Unit {

    override suspend fun invoke() {
        val ownerAds = viewModel.ads?.ownerAds
        if (ownerAds == null) {
            DataPlatformManager.getInstance()
        } else {
            // A missing owner ad or a null id skips both the log and the report.
            ownerAds.id?.toLong()?.let {
                StringUtil.logLong(it, "clickBanner====viewModelScope====")
                DataPlatformManager.getInstance().reportViewing(
                    it,
                    null,
                    type
                )
            }
        }
    }
}
