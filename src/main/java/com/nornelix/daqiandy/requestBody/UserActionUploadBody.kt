/*
 * Groups a list of user action items with uid, guid and content language.
 */
package com.nornelix.daqiandy.requestBody

import java.util.ArrayList

data class UserActionUploadBody(
    var uid: Long?,
    var guid: String,
    var actions:ArrayList<UserActionItem>,
    var contentLang:String?
)
