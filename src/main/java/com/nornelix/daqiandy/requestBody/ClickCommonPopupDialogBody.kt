/*
 * Groups the ids, channel, version, pos and close flag for one popup click.
 */
package com.nornelix.daqiandy.requestBody

data class ClickCommonPopupDialogBody (
    var popupId:String,
    var deviceId:String,
    var guid:String,
    var channel:String,
    var version:String,
    var pos:Int,
    var close:Boolean,
)
