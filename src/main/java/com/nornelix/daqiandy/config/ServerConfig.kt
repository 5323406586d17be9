package com.nornelix.daqiandy.config

import com.google.gson.Gson
import com.nornelix.base.bean.ServerUrlBean
import com.tencent.mmkv.MMKV

/**
 * The servers of each environment, filled from resources at start, and the one the app talks to.
 * A server chosen on the debug screen is kept under the environment's name and wins over the
 * first server of the list.
 */
object ServerConfig {
    private const val SELECTED_SERVER_KEY = "selected_server_"

    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("ServerConfig", MMKV.MULTI_PROCESS_MODE) }

    val devList = ArrayList<ServerUrlBean>()

    val uatList = ArrayList<ServerUrlBean>()

    val proList = ArrayList<ServerUrlBean>()

    val titles = ArrayList<String>()

    var environment = ServerEnvironment.PRO

    fun getCurrentServer(): ServerUrlBean {
        val saved = mmkv.decodeString(SELECTED_SERVER_KEY + environment.name)
        if (!saved.isNullOrEmpty()) {
            return Gson().fromJson(saved, ServerUrlBean::class.java)
        }
        return when (environment) {
            ServerEnvironment.PRO -> proList
            ServerEnvironment.UAT -> uatList
            ServerEnvironment.DEV -> devList
        }[0]
    }

    fun saveSelectedServer(server: ServerUrlBean) {
        mmkv.encode(SELECTED_SERVER_KEY + environment.name, Gson().toJson(server))
    }
}
