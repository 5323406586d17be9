/*
 * Gives each CricketApi endpoint a suspend method whose response passes through
 * BaseRepository.executeResp. The service is built through AppHelper. Most calls pass a value from
 * f_2.e(DqApplication.Companion, ...) as the first argument, followed by an id. The two hot-match
 * loaders instead follow it with the content safe mode from PhoneDataFeatureManager2. The banner,
 * live-item and report calls forward the caller's map or body unchanged.
 */
package com.nornelix.daqiandy.ui.sportcircket

import androidx.media3.exoplayer.f_2
import app.network.CricketApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.requestBody.SportReportBody
import config.AppConfig
import app.logging2.AppHelper

class SportCircleRepository : BaseRepository() {
    init {
        val baseUrl = AppConfig.BASE_URL
    }

    @JvmField
    val sportApi: CricketApi = AppHelper.getInstance().create(
        CricketApi::class.java
    )

    /**
     * The map reaches the API unchanged, so the caller must supply every key the endpoint needs.
     */
    suspend fun loadBannerInfo(map: HashMap<String, String>) = executeResp(sportApi.getBannersByMatchType(map))

    suspend fun loadMatchDetail(teamId:Long) = executeResp(sportApi.getMatchDetail(f_2.e(DqApplication.Companion, "getChannel(...)"),teamId))
    suspend fun loadLiveUrl(scheduleId: Long) = executeResp(sportApi.getLiveUrls(f_2.e(DqApplication.Companion, "getChannel(...)"),scheduleId))

    suspend fun loadLiveItemUrl(map: HashMap<String, String>) = executeResp(sportApi.getLiveItemUrl(map))

    suspend fun loadHotMatches() =
        executeResp(sportApi.getHotMatches(f_2.e(DqApplication.Companion, "getChannel(...)"),PhoneDataFeatureManager2.getInstance().getContentSafeMode()))

    /**
     * This takes the same arguments as loadHotMatches and differs only in the endpoint it calls.
     */
    suspend fun loadHotMatchesV2() =
        executeResp(sportApi.getHotMatchesV2(f_2.e(DqApplication.Companion, "getChannel(...)"), PhoneDataFeatureManager2.getInstance().getContentSafeMode()))

    suspend fun getSeriesGroups() = executeResp(sportApi.getSeriesGroups(f_2.e(DqApplication.Companion, "getChannel(...)")))

    suspend fun getSchedule(seriesId: Long) = executeResp(sportApi.getSchedule(f_2.e(DqApplication.Companion, "getChannel(...)"),seriesId))

    suspend fun getScorecard(scheduleId: Long) = executeResp(sportApi.getScorecard(f_2.e(DqApplication.Companion, "getChannel(...)"),scheduleId))

    suspend fun getMatchSquad(teamId: Long) = executeResp(sportApi.getMatchSquad(f_2.e(DqApplication.Companion, "getChannel(...)"),teamId))

    suspend fun getTeamStandingsByGroup(groupId: Long) = executeResp(sportApi.getTeamStandingsByGroup(f_2.e(DqApplication.Companion, "getChannel(...)"),groupId))

    suspend fun reportSchedule(body: SportReportBody) = executeResp(sportApi.reportSchedule(body))
}
