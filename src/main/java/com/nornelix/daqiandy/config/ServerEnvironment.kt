package com.nornelix.daqiandy.config

/**
 * The server sets of R.array.server_list_pro, server_list_uat and server_list_dev.
 */
enum class ServerEnvironment {
    PRO,
    UAT,
    DEV,
}
