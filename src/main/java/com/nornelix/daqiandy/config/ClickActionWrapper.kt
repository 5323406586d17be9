package com.nornelix.daqiandy.config

/**
 * The domain type: which server set the app talks to. domainValue keys the saved servers and
 * indexes ServerUrlCache.domainBaseUrls (the titles of R.array.server_list_title).
 */
enum class ClickActionWrapper(val domainValue: Int) {
    /** Production: ServerUrlCache.defaultServerList. */
    DOMAIN_TYPE_0(0),

    /** Test: ServerUrlCache.primaryServerList. */
    DOMAIN_TYPE_1(1),

    /** Development: ServerUrlCache.secondaryServerList. */
    DOMAIN_TYPE_2(2),
}
