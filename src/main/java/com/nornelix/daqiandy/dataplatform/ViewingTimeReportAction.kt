/*
 * Builds one viewing-time record for a film or an ad from the values given at construction. When
 * invoked, it adds the carrier name, operator code, carrier code and network type read from
 * PhoneDataFeatureManager. It then saves the item through the owner's lazily created viewing-time
 * store. Because the device fields are read at call time, they show the network as it is when the
 * action runs, not when it was built.
 */
package com.nornelix.daqiandy.dataplatform

import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.requestBody.FilmOrAdViewingTimeItem

internal class ViewingTimeReportAction(
    private val owner: DataPlatformManager,
    private val syncCurrentTimeWhitServer: Long,
    private val movieId: Long?,
    private val episodeId: Long?,
    private val mediaType: Int,
    private val sourceType: Int,
    private val sessionId: Long,
    private val name: String?,
    private val offline: Boolean?,
    private val progress: Int?,
    private val title: String?,
    private val isAd: Boolean?,
    private val adLabel: String?,
    private val version: Int?,
    private val url: String?
) {
    suspend operator fun invoke() {
        // Without a telephony manager the operator name falls back to an empty string, while
        // networkOperator below stays null.
        val operator = PhoneDataFeatureManager.getTelephonyManager()?.networkOperatorName ?: ""
        val mnc = PhoneDataFeatureManager.getTelephonyManager()?.networkOperator
        val mnc2 = PhoneDataFeatureManager.getCarrierCode()
        val networkType = PhoneDataFeatureManager.getNetworkType()
        // Reads the shared reporter before the item is saved
        DataPlatformManager.Companion

        // The arguments are positional, so reordering them here or in FilmOrAdViewingTimeItem
        // would silently swap values of the same type, such as movieId and episodeId.
        val item = FilmOrAdViewingTimeItem(
            syncCurrentTimeWhitServer,
            movieId,
            episodeId,
            mediaType,
            sourceType,
            sessionId,
            name,
            offline,
            progress,
            title,
            isAd,
            adLabel,
            version,
            operator,
            mnc,
            mnc2,
            networkType,
            url
        )
        // This saves the item locally only; nothing in this method sends it to a server.
        owner.viewingTimeLazy.value.saveItemToLocal(item)
    }
}
