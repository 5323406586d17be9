/*
 * Holds one user video entry; selectState defaults to false, other fields nullable.
 */
package com.nornelix.daqiandy.bean

data class ShortVideoUserList(
    var checkedStatus: Int?,
    var coverUrl: String?,
    var isLike: Int?,
    var likes: Int?,
    var vid: Long?,
    var selectState: Boolean = false
)
