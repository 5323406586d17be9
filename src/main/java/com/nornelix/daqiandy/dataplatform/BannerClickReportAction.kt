/*
 * Builds a banner click record from the stored fields and hands it to saveBannerClick on the
 * owner's lazily created platform.
 */
package com.nornelix.daqiandy.dataplatform

import com.nornelix.daqiandy.requestBody.BannerClickBean
import kotlin.jvm.internal.Ref

internal class BannerClickReportAction(
    private val owner: DataPlatformManager,
    private val id: Long,
    private val type: Int,
    private val createTime: Ref.ObjectRef<String?>,
    private val idType: Int?
) {
    suspend operator fun invoke() {
        // createTime is a shared holder read at call time, not construction time, and a null
        // element is sent as an empty string.
        val data = BannerClickBean(id, type, createTime.element.orEmpty(), idType)
        owner.platformLazy.value.saveBannerClick(data)
    }
}
