/*
 * Downloads the server list and drops every server whose apiDomain appears in the
 * R.array.server_list_uat resource. It then refreshes the currently selected server from its
 * matching entry and caches the remaining list. The request goes through the SettingRequests held
 * in manager.pageState and passes the app's UMENG_CHANNEL meta-data value. ServerUrlCache holds
 * both the selected server and the cached list, so this function changes what later reads of
 * either return.
 */
package com.nornelix.daqiandy.app

import com.nornelix.base.Success
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.hugewaves.vidiwave.R
import app.support2.AppUtils

suspend fun ServerListLoader(manager: AppDataManager) {
                    val channelId =
                        AppUtils.getMetaDataString(DqApplication.getApp(), "UMENG_CHANNEL")
                    val pageState = manager.pageState
                    val vm = pageState.value as SettingRequests

                    val result = vm.requestSmsCode(channelId!!)
                    // isServerList is set on any Success, even when the returned data is null and
                    // nothing else is updated.
                    if (result is Success<*>) {
                        DqApplication.isServerList = true
                        val servers = result.data as List<ServerUrlBean>?
                        if (servers != null) {
                            // Servers listed in the UAT resource array are removed from the list.
                            val filteredUat = ArrayList<ServerUrlBean>()
                            val serverListUat = DqApplication.getApp().getResources()
                                .getStringArray(R.array.server_list_uat)
                            // The nested loop collects every server that matches any UAT entry; a
                            // server matched by two entries is added twice, and the contains check
                            // below skips its second removal. Example: servers [a, b, c] with a
                            // UAT array holding b's apiDomain gives filteredUat [b] and leaves
                            // servers as [a, c].
                            var i = 0
                            val sizeA = serverListUat.size
                            while (i < sizeA) {
                                var j = 0
                                val sizeB = servers.size
                                while (j < sizeB) {
                                    val apiDomain = servers[j].apiDomain
                                    if (apiDomain == serverListUat[i]) {
                                        filteredUat.add(servers[j])
                                    }
                                    j++
                                }
                                i++
                            }

                            // Removal relies on ServerUrlBean equality and edits the returned list
                            // in place, so the same list object is saved below.
                            val toRemoveIter = filteredUat.iterator()
                            while (toRemoveIter.hasNext()) {
                                val candidate = toRemoveIter.next()
                                if (servers.contains(candidate)) {
                                    (servers as MutableList<ServerUrlBean>).remove(candidate)
                                }
                            }

                            // Matching is by apiDomain against the already filtered list, so a
                            // selected server listed in the UAT array is not refreshed. The cached
                            // apiDomain is kept, the other six fields are copied, and the server
                            // is saved again for each match.
                            val cached = ServerUrlCache.getCurrentServer()
                            val serversIter = servers.iterator()
                            while (serversIter.hasNext()) {
                                val server = serversIter.next()
                                if (cached.apiDomain == server.apiDomain) {
                                    cached.h5Domain = server.h5Domain
                                    cached.protocol = server.protocol
                                    cached.shareDomain = server.shareDomain
                                    cached.name = server.name
                                    cached.environmentType = server.environmentType
                                    cached.inviteDomain = server.inviteDomain
                                    ServerUrlCache.saveSelectedServer(cached)
                                }
                            }

                            // The filtered list is saved even when no servers remain in it.
                            ServerUrlCache.saveCachedServers(servers)
                        }
                    }
                }
