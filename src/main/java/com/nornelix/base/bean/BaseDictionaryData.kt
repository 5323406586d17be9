package com.nornelix.base.bean

/**
 * Base of the beans that the server's dictionary settings are read into.
 */
open class BaseDictionaryData
