/*
 * Writes a labelled log line with the ApiException's message under a tag that names another view
 * model; nothing is rethrown.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import apierror.ApiException

/**
 * 邮密当前界面选中的语言 异常
 */
private suspend fun UpdateContentLangErrorSuspend(exception: ApiException) {
    StringUtil.logWithTag("updateContentLang exception=", exception.msg, "BottomEmailSendAndLoginViewModel")
}
