/*
 * Chooses and remembers the API server for the current domain type. getCurrentServer first checks
 * an in-memory map keyed by domain type, then the persisted selected server, then the top entry of
 * getServerCandidates, and it stores whatever it finds in the map. The candidates combine three
 * sources: the saved selection, a persisted JSON list and a built-in list for the domain type.
 * Duplicates are removed and the result is ordered by priority. Every storage key and lookup
 * depends on currentDomainType, so it must be assigned before any call. The built-in lists and
 * domainBaseUrls are public and are not filled in this object.
 */
package com.nornelix.daqiandy.config

import app.logging2.AppHelper
import com.alibaba.fastjson2.JSON
import com.nornelix.base.bean.ServerUrlBean
import com.tencent.mmkv.MMKV

object ServerUrlCache {

    private const val DOMAIN_CACHED_SAVE_KEY = "domain_cached_save_key_v1"

    private const val DOMAIN_SELECTED_SAVE_KEY = "domain_selected_save_key_v1"

    private val cache = MMKV.mmkvWithID("ServerConfig", MMKV.MULTI_PROCESS_MODE)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Its
     * domainValue serves both as a suffix for the storage keys and as an index into
     * domainBaseUrls.
     */
    lateinit var currentDomainType: ClickActionWrapper

    val domainBaseUrls = ArrayList<String>()

    val defaultServerList = ArrayList<ServerUrlBean>()

    val primaryServerList = ArrayList<ServerUrlBean>()

    val secondaryServerList = ArrayList<ServerUrlBean>()

    /**
     * Once a domain type has an entry here, getCurrentServer returns it without reading storage
     * again. saveSelectedServer does not update this map.
     */
    val selectedServerByDomain = LinkedHashMap<ClickActionWrapper, ServerUrlBean>()

    fun getCurrentServer(): ServerUrlBean {
        val selectServer = selectedServerByDomain[currentDomainType]
        if (selectServer != null) {
            return selectServer
        }

        val savedServer = getSavedServer()
        if (savedServer != null) {
            selectedServerByDomain[currentDomainType] = savedServer
            return savedServer
        }

        // This needs at least one candidate. When nothing is saved, the cached list is empty and
        // the built-in list is empty, indexing [0] throws IndexOutOfBoundsException.
        val selectedServer = getServerCandidates()[0]
        selectedServerByDomain[currentDomainType] = selectedServer
        return selectedServer
    }

    fun getServerCandidates(): ArrayList<ServerUrlBean> {
        val candidates = ArrayList<ServerUrlBean>()
        val savedServer = getSavedServer()
        if (savedServer != null) {
            // The saved server goes in first, so it keeps precedence over cached and built-in
            // entries that have the same priority.
            candidates.add(savedServer)
        }

        val jsonServers = AppHelper.getStringValue(cache, DOMAIN_CACHED_SAVE_KEY + currentDomainType.domainValue)
        if (!jsonServers.isNullOrBlank()) {
            try {
                // Parse failures are caught below and the cached list is skipped. The built-in
                // list is still merged afterwards.
                val cachedList = JSON.parseArray(jsonServers, ServerUrlBean::class.java)
                if (savedServer != null) {
                    // indexOf relies on ServerUrlBean equality, so a cached entry equal to the
                    // saved server is matched even when it is a different instance.
                    val index = cachedList.indexOf(savedServer)
                    // A negative priority stored in the cached list wins over the saved server's own
                    index.takeIf { it >= 0 }?.run {
                        val cachedItem = cachedList[index]
                        if(cachedItem.priority < 0) {
                            savedServer.priority = cachedItem.priority
                        }
                    }
                }
                // The cached copy of the saved server is skipped as a duplicate, so the saved
                // instance, possibly with its lowered priority, is the one kept.
                candidates.mergeServers(cachedList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // DOMAIN_TYPE_1 merges primaryServerList and DOMAIN_TYPE_2 merges secondaryServerList.
        // Every other type falls back to defaultServerList.
        when (currentDomainType) {
            ClickActionWrapper.DOMAIN_TYPE_1 -> candidates.mergeServers(
                primaryServerList
            )
            ClickActionWrapper.DOMAIN_TYPE_2 -> candidates.mergeServers(
                secondaryServerList
            )
            else ->  candidates.mergeServers(
                defaultServerList
            )
        }
        // The sort is stable, so equal priorities keep the order saved, then cached, then
        // built-in. For example, saved at 5, cached A at 10 and built-in B at 5 come out as A,
        // saved, B.
        return candidates.sortedByDescending { it.priority }.toCollection(ArrayList())
    }

    private fun getSavedServer(): ServerUrlBean? {
        return AppHelper.getObjectValue(cache, DOMAIN_SELECTED_SAVE_KEY + currentDomainType.domainValue, ServerUrlBean::class.java) as ServerUrlBean?
    }

    fun getDomainBaseUrl(): String {
        // This throws IndexOutOfBoundsException when domainBaseUrls has no element at the domain
        // value's index.
        return domainBaseUrls[currentDomainType.domainValue]
    }

    /**
     * Each incoming server is compared with == against everything already in the list, including
     * items just added from other. As a result, duplicates inside other collapse as well.
     */
    private fun ArrayList<ServerUrlBean>.mergeServers(other: List<ServerUrlBean>?) {
        other?.forEach { server ->
            if (this.none { it == server }) {
                add(server)
            }
        }
    }

    fun saveCachedServers(servers: List<ServerUrlBean>) {
        // An empty list is ignored, so the previously cached list stays in storage.
        if (servers.isNotEmpty()) {
            // The passed beans are changed in place, so callers see the filled-in names too.
            servers.forEach { if (it.name.isNullOrEmpty()) it.name = getDomainBaseUrl() }
            val json = JSON.toJSONString(servers)
            AppHelper.putStringValue(cache, DOMAIN_CACHED_SAVE_KEY + currentDomainType.domainValue, json)
        }
    }

    fun saveSelectedServer(selectedServer: ServerUrlBean) {
        //保存当前服务器，如果name为空，则将baseUrl存储为name
        if (selectedServer.name.isNullOrEmpty()) selectedServer.name = getDomainBaseUrl()
        // The key is per domain type. The in-memory selectedServerByDomain entry stays unchanged
        // until the map is refreshed some other way.
        AppHelper.putObjectValue(cache, DOMAIN_SELECTED_SAVE_KEY + currentDomainType.domainValue, selectedServer)
    }


}
