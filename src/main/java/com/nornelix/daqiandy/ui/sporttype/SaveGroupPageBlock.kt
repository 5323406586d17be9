/*
 * Stores pageTemp's current value in requestCache. The key is the group's name, or its hashCode
 * string when the name is null, which matches the key LoadGroupsBlock seeds with 1.
 */
package com.nornelix.daqiandy.ui.sporttype

import com.nornelix.daqiandy.bean.SportGroup
import kotlin.jvm.internal.Ref

class SaveGroupPageBlock(
    private val viewModel: SportTypeViewModel,
    private val sportGroup: SportGroup,
    private val pageTemp: Ref.IntRef
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.requestCache[sportGroup.groupName ?: sportGroup.hashCode().toString()] = pageTemp.element
    }
}
