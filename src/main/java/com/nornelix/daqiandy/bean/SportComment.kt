/*
 * Holds one comment as a mutable data class with all fields nullable; replies nest as the same
 * type, in a list and singly.
 */
package com.nornelix.daqiandy.bean

import android.text.SpannableStringBuilder

/**
 * Only isPremium and processedContent have defaults (false, null); all other arguments are
 * required.
 */
data class SportComment(
    var cid: Long?,
    var commentType: Int?,
    var content: String?,
    var deployDate: Long?,
    var firstReplyLog: List<SportComment>?,
    var id: Long?,
    var imgs: List<SportCommentImg>?,
    var isThumbsUp: Int?,
    var lastReplyLog: SportComment?,
    var mid: Int?,
    var nickname: String?,
    var replyCount: Int?,
    var replyUserInfo: SportCommentReplyUserInfo?,
    var star: Int?,
    var thumbsUpCount: Int?,
    var title: String?,
    var uid: Long?,
    var userImg: String?,
    var isPremium: Boolean? = false,
    var processedContent: SpannableStringBuilder? = null
)
