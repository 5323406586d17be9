/*
 * After the given delay, fetches the domain config only while monitoring runs and a request is
 * needed.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import kotlinx.coroutines.delay

/** 延迟后在监控开启且需要时拉取域名配置 */
class DomainMonitorTask(
    private val domainMonitorDelayMs: Long,
    private val viewModel: VideoContentViewModel
) {
    suspend fun run() {
        // Any exception from the delay, checks or fetch is logged, not rethrown.
        try {
            delay(domainMonitorDelayMs)
            if (!viewModel.domainMonitorRunning || !viewModel.shouldRequestDomain()) {
                return
            }
            viewModel.fetchDomainConfig()
        } catch (e: Exception) {
            StringUtil.logWithTag("request monitor exception:", e.message, "DomainMonitor")
        }
    }
}
