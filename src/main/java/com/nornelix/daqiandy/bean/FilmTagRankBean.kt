package com.nornelix.daqiandy.bean

/**
 * @ClassName FilmTagRankBean
 * @Description 电影标签排行榜
 */
data class FilmTagRankBean(
    var briefIntroduction: String?,  //简介
    var countries: List<String>?,  //国家
    var coverHorizontalImage: String?,  //横版封面
    var coverVerticalImage: String?,  //竖版封面
    var id: Long?,  //主键
    var movieType: Int?,
    var movieTypeName: String?,
    var publishTime: Long?,  //发布时间
    var rank: Int?,   //排名
    var score: Float?,   //评分
    var tags: List<String>?,  //标签
    var title: String?,  //电影名称
    var memberLevel: Int?,
    var standardExpireTime: Long?, // 标准会员过期时间
) : BaseFilm()
