/*
 * Wraps the activity and popup endpoints of ActivityApi and caches per-page popup lists in a
 * multi-process MMKV store. Each network method passes the raw response to the base class's
 * executeResp and returns its ApiResult. Popup lists are stored as Gson JSON under one key per
 * page type, 1 to 4, with separate keys for normal and top dialogs. Reads fall back to an empty
 * list, and writes for other types are dropped.
 */
package com.nornelix.daqiandy.activities

import app.logging2.AppHelper
import app.network.ActivityApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.requestBody.ActivitiesBody
import com.nornelix.daqiandy.requestBody.ClickCommonPopupDialogBody
import com.nornelix.daqiandy.requestBody.CommonPopupDialogBody
import com.tencent.mmkv.MMKV

class ActivitiesRepository : BaseRepository() {

    /**
     * Opened in multi-process mode, so every process that opens this ID shares the same cached
     * lists.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID("mmmkv_activities_key", MMKV.MULTI_PROCESS_MODE)

    private val api: ActivityApi = AppHelper.getInstance().create(ActivityApi::class.java)

    suspend fun fetchActivities(body: ActivitiesBody): ApiResult<*> {
        val resp = api.getActivities(body)
        return executeResp(resp)
    }

    suspend fun fetchCommonPopup(body: CommonPopupDialogBody): ApiResult<*> {
        val resp = api.getCommonPopups(body)
        return executeResp(resp)
    }

    suspend fun reportPopupClick(body: ClickCommonPopupDialogBody): ApiResult<*> {
        val resp = api.clickCommonPopup(body)
        return executeResp(resp)
    }

    /**
     * Takes the same body type as fetchActivities but calls the retainActivity endpoint;
     * fetchActivitiesAlt calls the API's fetchActivities endpoint.
     */
    suspend fun fetchActivitiesSimple(body: ActivitiesBody) = executeResp(api.retainActivity(body))

    suspend fun fetchActivitiesAlt(body: ActivitiesBody) = executeResp(api.fetchActivities(body))

    /**
     * Maps a page type to its normal-dialog key; any type outside 1 to 4 returns a new empty list
     * without reading storage.
     */
    fun getDialogList(type: Int): java.util.ArrayList<CommonPopupDialogBean> {
        return when (type) {
            1 -> readList("common_dialog_list_key_home")
            2 -> readList("mmkv_common_dialog_film_detail_key")
            3 -> readList("mmkv_common_dialog_personal_center_key")
            4 -> readList("mmkv_common_dialog_vip_buy_key")
            else -> ArrayList()
        }
    }

    fun saveDialogList(type: Int, list: MutableList<CommonPopupDialogBean>) {
        // Clears each bitmap so the JSON holds no image data; this also clears it on the caller's
        // beans.
        for (i in list) {
            i.picBitMap = null
        }
        // Types outside 1 to 4 match no branch, so nothing is written.
        when (type) {
            1 -> saveList("common_dialog_list_key_home", list)
            2 -> saveList("mmkv_common_dialog_film_detail_key", list)
            3 -> saveList("mmkv_common_dialog_personal_center_key", list)
            4 -> saveList("mmkv_common_dialog_vip_buy_key", list)
        }

    }


    /**
     * Same type mapping as getDialogList but over separate top-dialog keys, so the two lists never
     * overwrite each other.
     */
    fun getTopDialogList(type: Int): java.util.ArrayList<CommonPopupDialogBean> {
        return when (type) {
            1 -> readList("mmkv_common_top_dialog_list_key_home_key")
            2 -> readList("mmkv_common_top_dialog_film_detail_key")
            3 -> readList("mmkv_common_top_dialog_personal_center_key")
            4 -> readList("mmkv_common_top_dialog_vip_buy_key")
            else -> ArrayList()
        }
    }

    fun saveTopDialogList(type: Int, list: MutableList<CommonPopupDialogBean>) {
        for (i in list) {
            i.picBitMap = null
        }
        when (type) {
            1 -> saveList("mmkv_common_top_dialog_list_key_home_key", list)
            2 -> saveList("mmkv_common_top_dialog_film_detail_key", list)
            3 -> saveList("mmkv_common_top_dialog_personal_center_key", list)
            4 -> saveList("mmkv_common_top_dialog_vip_buy_key", list)
        }

    }

    private fun saveList(key: String, list: MutableList<CommonPopupDialogBean>) {
        // An expiry duration of 0 means keys written here do not expire.
        mmkv.enableAutoKeyExpire(0)
        mmkv.encode(key, Gson().toJson(list))
    }

    /**
     *  去缓存中读出数据
     **/
    /** The page that a dialog list type belongs to (1-4, as in getDialogList), for the logs. */
    fun getPageName(type: Int) = when (type) {
        // These are readable names for logs. The companion's getPageName returns other labels, and
        // inside this class an unqualified call resolves to this member.
        1 -> "home"
        2 -> "film detail"
        3 -> "personal center"
        4 -> "vip buy"
        else -> "type $type"
    }

    private fun readList(key: String): java.util.ArrayList<CommonPopupDialogBean> {
        mmkv.enableAutoKeyExpire(0)
        val result = mmkv.decodeString(key)
        return try {
            // A missing or empty entry gives an empty list, and malformed JSON is caught below
            // with the same result.
            if (result != null && result.isNotEmpty()) {
                Gson().fromJson(
                    result,
                    object : TypeToken<java.util.ArrayList<CommonPopupDialogBean>>() {}.type
                )
            } else {
                ArrayList()
            }
        } catch (e: java.lang.Exception) {
            ArrayList()
        }
    }


    companion object {
        /**
         * Labels for the same types 1 to 4; any other type yields an empty string.
         */
        fun getPageName(type: Int): String {
            return when (type) {
                1 -> "HomePage"
                2 -> "FilmDetail"
                3 -> "Mine"
                4 -> "VipPage"
                else -> ""
            }
        }
    }
}
