package com.nornelix.daqiandy.ui.sportvideo.fragment

/** Told when the user sends a comment: its reply target, its text and its emoji. */
interface CommentSendListener {
    fun onSendComment(i: Int, soutId: String?, emojiId: String?)
}
