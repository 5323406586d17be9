/*
 * A MemberCallback whose update and flag handlers and private open/close helpers all have empty
 * bodies, so calls to it have no effect.
 */
package com.nornelix.daqiandy.member

class RenewRemindListenerImpl(private val mode: Int) : MemberCallback {
    override fun onUpdate(format1: Long, timeConversion: String, format3: Long, format4: Long?) {
    }

    override fun onFlag(flag: Boolean) {
    }

    private fun notifyClosed(flag: Boolean) {
    }

    private fun notifyOpened(flag: Boolean) {
    }
}
