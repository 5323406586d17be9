/*
 * Wraps message data as a row of a multi-type list; each of bean, messageInfo and reply is
 * optional, so a row can carry any mix of them.
 */
package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ContentRowAdapter

class MultipleMessageItem(
    override var itemType: Int
) : ContentRowAdapter {

    var bean: MessageBean? = null
    var messageInfo: MessageInfo? = null
    var reply: MessageReply? = null

    constructor(
        itemType: Int,
        data: MessageBean? = null,
        info: MessageInfo? = null,
        reply: MessageReply? = null
    ) : this(itemType) {
        this.bean = data
        this.messageInfo = info
        this.reply = reply
    }

    /**
     * Row kinds: list, reply, like and helper rows, numbered 0 to 3.
     */
    companion object {
        const val MESSAGE_TYPE_LIST: Int = 0
        const val MESSAGE_TYPE_LIST_REPLY: Int = 1
        const val MESSAGE_TYPE_LIST_LIKE: Int = 2
        const val MESSAGE_TYPE_LIST_HELPER: Int = 3
    }
}
