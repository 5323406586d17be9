/*
 * Fetches remote configuration items for a fixed set of groups and writes the ones the app
 * recognises into the key-value store ConfigKeys.kv. The request goes through the SettingRequests
 * object held in manager.pageState. On a Success result, each non-null ConfigItem is handed to
 * three ConfigDispatcher calls and to saveRedeemCodeSalesConfig. It is then matched by key, or by
 * group and key, against a series of independent checks. Most matches store the whole item as an
 * object; a few first parse item.value into a Boolean, an Int or a SportReportBean. Nothing is
 * written when the request is not a Success or its data is null.
 */
package com.nornelix.daqiandy.app

import com.google.gson.Gson
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.SportReportBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.setting.SettingRequests
import app.util3.AppHelpers as ConfigDispatcher
import app.logging2.AppHelper as AppExt

/**
 * DomainTestContinuation launches this as a block once the domain check succeeds; it returns
 * nothing, and its effects are the dispatcher calls and store writes below.
 */
suspend fun ConfigItemsApplier(manager: AppDataManager) {
                                    val pageState = manager.pageState
                                    // The cast expects pageState to hold the SettingRequests
                                    // implementation at this moment; ServerListLoader reads the
                                    // same object the same way.
                                    val vm = pageState.value as SettingRequests
                                    // The fourteen group names go out as one string list and are
                                    // not consulted again; the checks below read item.key and
                                    // item.group of the returned items instead.
                                    val submitResult = vm.submitStringList(
                                        arrayOf(
                                            "short_agreement",
                                            "short_share",
                                            "configs",
                                            "vip_config",
                                            "tv_config",
                                            "share_fission",
                                            "redeemCodeSales",
                                            "wool_user_config",
                                            "sport_switch_config",
                                            "match_config",
                                            "ai_config",
                                            "home_tab",
                                            "domain_test",
                                            "wifi_direct",
                                        )
                                    )
                                    // Any ApiResult other than Success ends the function without
                                    // writing anything.
                                    val result = submitResult as ApiResult<*>
                                    if (result is Success) {
                                        // The data is cast to a nullable list of nullable items; a
                                        // null list and null entries are skipped rather than
                                        // treated as errors.
                                        val list = result.data as List<ConfigItem?>?
                                        if (list != null) {
                                            // Items are handled in list order, so when two items
                                            // share a key the later one is written after the
                                            // earlier one. An exception thrown below, from toInt
                                            // or Gson, leaves this loop: items after the failing
                                            // one are not processed, while those before it stay
                                            // stored.
                                            val iterable = list.iterator()
                                            while (iterable.hasNext()) {
                                                val item = iterable.next()
                                                if (item != null) {
                                                    // These dispatchers, and saveRedeemCodeSalesConfig
                                                    // further down, are called for every non-null item
                                                    // whatever its key or group. None of the checks
                                                    // below returns early, so each item is tested
                                                    // against every one of them.
                                                    ConfigDispatcher.dispatchShareConfig(item)
                                                    ConfigDispatcher.dispatchAppConfig(item)
                                                    ConfigDispatcher.dispatchMemberConfig(item)

                                                    // The three agreement items are stored whole under
                                                    // separate ConfigKeys entries; a key that matches no
                                                    // branch falls through this when with no effect.
                                                    val key = item.key
                                                    when (key) {
                                                        "agreement-logoff" -> {
                                                            AppExt.putObjectValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys.agreementLogoffKey,
                                                                item
                                                            )
                                                        }
                                                        "agreement-user" -> {
                                                            AppExt.putObjectValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys.agreementUserKey,
                                                                item
                                                            )
                                                        }
                                                        "agreement-secrecy" -> {
                                                            AppExt.putObjectValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys.agreementSecrecyKey,
                                                                item
                                                            )
                                                        }
                                                    }
                                                    // The TV download path item is stored whole, the
                                                    // same way as the agreements.
                                                    if (item.key == "introduce_tv_down_path") {
                                                        AppExt.putObjectValue(
                                                            ConfigKeys.kv,
                                                            ConfigKeys.introduceTvDownPathKey,
                                                            item
                                                        )
                                                    }
                                                    // These two keys are handled only inside the
                                                    // share_fission group; an item keyed shareFissionOn
                                                    // in another group is not written here. Unlike most
                                                    // writes, the store keys here are literal strings,
                                                    // not ConfigKeys constants.
                                                    if (item.group == "share_fission") {
                                                        when (item.key) {
                                                            "shareFissionOn" -> {
                                                                // Only the exact string "1" enables the flag: "1"
                                                                // gives true, while "0", "true" or a null value all
                                                                // give false.
                                                                val enabled = item.value == "1"
                                                                AppExt.putBooleanValue(
                                                                    ConfigKeys.kv,
                                                                    "shareFissionOn",
                                                                    enabled
                                                                )
                                                            }
                                                            "shareFissionUrl" -> {
                                                                // A null value is written as an empty string instead
                                                                // of being passed through as null.
                                                                var url = item.value
                                                                if (url == null) url = ""
                                                                AppExt.putStringValue(
                                                                    ConfigKeys.kv,
                                                                    "shareFissionUrl",
                                                                    url
                                                                )
                                                            }
                                                        }
                                                    }
                                                    // Called for every non-null item, regardless of key
                                                    // or group, after the share-fission handling.
                                                    ConfigDispatcher.saveRedeemCodeSalesConfig(item)

                                                    // The wool user group item is stored whole under its
                                                    // own ConfigKeys entry.
                                                    if (item.key == "woolUserGroup") {
                                                        AppExt.putObjectValue(
                                                            ConfigKeys.kv,
                                                            ConfigKeys.woolUserGroupKey,
                                                            item
                                                        )
                                                    }

                                                    // Second key switch: the two schedule-page items and
                                                    // the sport switch item are stored whole under their
                                                    // own ConfigKeys entries.
                                                    val key2 = item.key
                                                    when (key2) {
                                                        "match_cricket_schedule_page" -> {
                                                            AppExt.putObjectValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys.matchCricketSchedulePageKey,
                                                                item
                                                            )
                                                        }
                                                        "sport_switch_config" -> {
                                                            AppExt.putObjectValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys.sportSwitchKey,
                                                                item
                                                            )
                                                        }
                                                        "match_soccer_schedule_page" -> {
                                                            AppExt.putObjectValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys.matchSoccerSchedulePageKey,
                                                                item
                                                            )
                                                        }
                                                        "sport_report_error" -> {
                                                            val value = item.value
                                                            // A null or empty value is skipped, so nothing is
                                                            // written for this key in that case.
                                                            if (value != null && value.length != 0) {
                                                                // Gson maps the JSON text in item.value onto
                                                                // SportReportBean, and the parsed object, not the
                                                                // ConfigItem, is stored. Malformed JSON makes
                                                                // fromJson throw JsonSyntaxException, which leaves
                                                                // the item loop.
                                                                val report = Gson()
                                                                    .fromJson(
                                                                        item.value,
                                                                        SportReportBean::class.java
                                                                    )
                                                                AppExt.putObjectValue(
                                                                    ConfigKeys.kv,
                                                                    ConfigKeys.sportReportErrorKey,
                                                                    report
                                                                )
                                                            }
                                                        }
                                                    }
                                                    // vip_cdn_config and domain_test_rule store
                                                    // item.value directly as a string; unlike
                                                    // shareFissionUrl, no empty-string fallback is
                                                    // applied.
                                                    if (item.key == "vip_cdn_config") {
                                                        AppExt.putStringValue(
                                                            ConfigKeys.kv,
                                                            ConfigKeys.vipCdnConfigKey,
                                                            item.value
                                                        )
                                                    }
                                                    // This item is stored under the literal key
                                                    // "ai_search" rather than a ConfigKeys constant.
                                                    if (item.key == "ai_search") {
                                                        AppExt.putObjectValue(ConfigKeys.kv, "ai_search", item)
                                                    }
                                                    if (item.key == "face-swap") {
                                                        AppExt.putObjectValue(
                                                            ConfigKeys.kv,
                                                            ConfigKeys.faceSwapKey,
                                                            item
                                                        )
                                                    }
                                                    if (item.key == "wifi_direct_help") {
                                                        AppExt.putObjectValue(
                                                            ConfigKeys.kv,
                                                            ConfigKeys.wifiDirectHelpKey,
                                                            item
                                                        )
                                                    }
                                                    // Third key switch: a numeric or boolean home-page
                                                    // setting is parsed from item.value before it is
                                                    // stored.
                                                    val key3 = item.key
                                                    when (key3) {
                                                        "hot_tab_index" -> {
                                                            // A null value falls back to 1: null gives 1 and "2"
                                                            // gives 2. toInt accepts only a plain decimal
                                                            // integer, so "2.0" or "" throws
                                                            // NumberFormatException.
                                                            var idx = item.value
                                                            val parsedIndex =
                                                                if (idx != null) idx.toInt() else 1
                                                            AppExt.putIntValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys.hotTabIndexKey,
                                                                parsedIndex
                                                            )
                                                        }
                                                        "isHomeShortsShow" -> {
                                                            // Only the exact lowercase "true" shows shorts:
                                                            // "true" gives true, while "True", "1" or null give
                                                            // false. This flag tests for "true", whereas
                                                            // shareFissionOn tests for "1".
                                                            val show = item.value == "true"
                                                            AppExt.putBooleanValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys.homeShortsShowKey,
                                                                show
                                                            )
                                                        }
                                                        "category_movie_exposures_times" -> {
                                                            // Parsed the same way as hot_tab_index, but with a
                                                            // default of 3: null stores 3 and "5" stores 5.
                                                            var cnt = item.value
                                                            val parsedCount =
                                                                if (cnt != null) cnt.toInt() else 3
                                                            AppExt.putIntValue(
                                                                ConfigKeys.kv,
                                                                ConfigKeys
                                                                    .categoryMovieExposuresTimesKey,
                                                                parsedCount
                                                            )
                                                        }
                                                    }
                                                    // The rule is kept as the raw string from
                                                    // item.value; nothing here checks its format.
                                                    if (item.key == "domain_test_rule") {
                                                        AppExt.putStringValue(
                                                            ConfigKeys.kv,
                                                            ConfigKeys.domainTestRuleKey,
                                                            item.value
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
