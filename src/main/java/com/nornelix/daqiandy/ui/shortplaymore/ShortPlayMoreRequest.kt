/*
 * Fetches one page of short-show content: fetchPage passes the query map to dataSource, which must
 * be set first, through executeResp.
 */
package com.nornelix.daqiandy.ui.shortplaymore

import com.nornelix.base.BaseRepository
import app.network.ShortShowApi

class ShortPlayMoreRequest : BaseRepository() {

    lateinit var dataSource: ShortShowApi  // 远程数据接口服务

    /**
     * 请求列表数据
     */
    suspend fun fetchPage(
        resParams: HashMap<String, String>
    ) = executeResp(dataSource.getShortShowContent(resParams))


}
