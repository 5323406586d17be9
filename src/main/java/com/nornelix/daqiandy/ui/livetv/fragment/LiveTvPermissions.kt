package com.nornelix.daqiandy.ui.livetv.fragment

/**
 * The calendar permissions that LiveTvFragment2's match reminders ask for, under the names that
 * the list's click handler and the permission callbacks read: the cricket reminder's go with
 * request code 8, the soccer (schedule) reminder's with code 9.
 */
object LiveTvPermissions {
    @JvmField
    val cricketRemindPermissions: Array<String> = PERMISSION_REMINDCRICKETMATCH

    @JvmField
    val PERMISSIONS: Array<String> = PERMISSION_REMINDCRICKETMATCH

    @JvmField
    val scheduleRemindPermissions: Array<String> = PERMISSION_REMINDSOCCERMATCH

    @JvmField
    val requestedPermissions: Array<String> = PERMISSION_REMINDSOCCERMATCH
}
