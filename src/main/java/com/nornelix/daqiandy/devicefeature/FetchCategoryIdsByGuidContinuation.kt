/*
 * Queries the repository for the category ids of a guid and caches them as JSON in the phone data
 * store. Nothing is written on failure or null data.
 */
package com.nornelix.daqiandy.devicefeature

import com.google.gson.Gson
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import common.ChannelConfig
import com.nornelix.daqiandy.requestBody.CategoryIdsByGuidBody

suspend fun PhoneDataFeatureManager2.fetchCategoryIdsByGuid(guid: String) {
    val contentBody = CategoryIdsByGuidBody(
        channel = ChannelConfig.getChannel(DqApplication.getApp()),
        guid = guid
    )
    val result = repository.queryCategoryIds(contentBody)
    if (result is Success<*>) {
        val categoryIds = result.data
        if (categoryIds != null) {
            val dataJson = Gson().toJson(categoryIds)
            // Each guid gets its own key, so different guids never overwrite each other's cached
            // ids.
            val key = "category_ids_by_guid_$guid"
            repository.phoneDataStore.encode(
                key,
                dataJson
            )
            // The guid is recorded only after the ids have been stored.
            lastSyncedValue = guid
        }
    }
}
