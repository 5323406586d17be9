package com.nornelix.base.bean

/**
 * Base of the beans that the server's dictionary settings are read into: each entry is chosen by
 * its key (a channel group such as "PakA", or "default").
 */
open class BaseDictionaryData {
    var key: String? = null
}
