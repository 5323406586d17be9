/*
 * Stores the fetched non-null items in languages and sets bean to the item matching the cached
 * HttpPrefs language's value, else to the cached language.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.LanguageBean
import kotlin.jvm.internal.Ref
import app.store.HttpPrefs

/**
 * 获取语言列表。
 */
internal suspend fun SelectDefaultLanguageCoroutine(
    viewModel: SettingViewModel,
    bean: Ref.ObjectRef<LanguageBean?>
) {
    when (val req = viewModel.settingApi.fetchDeviceList()) {
        is Success -> req.data?.let {
            viewModel.languages = it.filterNotNull().toMutableList()
            // No break, so the last matching item wins.
            it.forEach { item ->
                if (HttpPrefs.language?.value == item?.value) {
                    bean.element = item
                }
            }
            if (bean.element == null) {
                bean.element = HttpPrefs.language
            }
        }

        is ErrorResult -> {
            // With nothing cached, bean keeps its prior value.
            HttpPrefs.language?.let { bean.element = it }
        }
    }
}
