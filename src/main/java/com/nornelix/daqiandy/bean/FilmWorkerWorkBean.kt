package com.nornelix.daqiandy.bean

/**
 * 影人相关内容
 */
data class FilmWorkerWorkBean (
    var page: Int?,
    var pages: Int?,
    var rows: List<WorksBean>?,
    var size: Int?,
    var total: Int?
)
