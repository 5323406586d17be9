/*
 * Posts the language held in a Ref to the settings view model's languageLiveData when run, and
 * does nothing if the Ref is empty.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.base.bean.LanguageBean
import kotlin.jvm.internal.Ref

class SetLanguageContinuation(
    private val viewModel: SettingViewModel,
    private val languageRef: Ref.ObjectRef<LanguageBean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        languageRef.element?.let {
            viewModel.languageLiveData.postValue(it)
        }
    }
}
