package com.nornelix.daqiandy.bean

//二级评论特殊item
data class SportCommentReplyTemp(
    var position: Int,
    var item: MultipleSportCommendItem,
    var list: MutableList<MultipleSportCommendItem>? = null,
    var noMore: Boolean? = null,
    var parentPosition: Int? = null
)
