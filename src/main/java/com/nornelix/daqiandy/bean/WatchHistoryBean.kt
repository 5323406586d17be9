package com.nornelix.daqiandy.bean

/**
 * @Des 电影详情 - 电影的观看记录
 */
data class WatchHistoryBean(
    var countries: List<String>?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var eid: Long?,
    var mid: Long?,
    var movieType: Int?,
    var publishTime: Long?,
    var seconds: Long?,
    var title: String?,
    var watchNumber: Int?,
    var status: Int?,
    var duration: Int?,
    var tags: List<String>?,
    var totalNumber: Int?,
    var updateNumber:Int?,
    /**
     * 电影会员等级; Int; default is null
     */
    val memberLevel: Int? =null,
    //电影当前选择的语言 默认-1
    val languageId: Int=-1,
    //电影当前选择的分辨率 默认-1
    val resolution: Int=-1,
) : BaseFilm(){



    /*
      countries : []
      coverHorizontalImage :
      coverVerticalImage :
      eid : 31092
      mid : 34
      movieType : 0
      publishTime : 1557405327702
      seconds : 0
      title : 钢铁侠
      totalNumber : 0
      watchNumber : 0

     */

}
