package com.nornelix.daqiandy.bean

/***
 *   收藏状态返回体
 */
data class CollectionStateBean (
    /***
     *   收藏状态
     */
    var status: Int,
){

}
