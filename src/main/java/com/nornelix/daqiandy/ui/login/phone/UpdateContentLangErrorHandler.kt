/*
 * Logs the message of an ApiException raised while updating the content language, without telling
 * the user.
 */
package com.nornelix.daqiandy.ui.login.phone

import apierror.ApiException
import com.nornelix.daqiandy.ui.charactertopic.StringUtil

internal suspend fun UpdateContentLangErrorHandler(it: ApiException) {
    StringUtil.logWithTag("updateContentLang exception=", it.msg, "BottomLoginCodeViewModel")
}
