/*
 * Sets bean to the cached HttpPrefs language when one exists, leaving bean unchanged otherwise;
 * the exception is not read.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.base.bean.LanguageBean
import kotlin.jvm.internal.Ref
import apierror.ApiException
import app.store.HttpPrefs

/**
 * 未成功拉取列表时回退到缓存语言。
 */
private suspend fun SelectCachedLanguageCoroutine(
    bean: Ref.ObjectRef<LanguageBean?>,
    result1: ApiException
) {
    HttpPrefs.language?.let { bean.element = it }
}
