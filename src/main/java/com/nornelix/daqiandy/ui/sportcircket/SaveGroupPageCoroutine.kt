/*
 * Stores the counter temp as the group's page in cacheMap. It uses the same name-or-hashCode key
 * that loadGroupsPage writes with.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.daqiandy.bean.SportGroup
import kotlin.jvm.internal.Ref

internal suspend fun CricketCircleViewModel.saveGroupPage(sportGroup: SportGroup, temp: Ref.IntRef) {
    cacheMap[sportGroup.groupName ?: sportGroup.hashCode().toString()] = temp.element
}
