package com.nornelix.daqiandy.ui.vip


/**
 * The renew dialog's callback field, which nothing sets or reads; its type, RenewVipCallback,
 * stands nowhere in the tree. It stays out of the build, unchanged.
 */
internal abstract class RenewVipDialogUnstarted {
    private var pendingCallback: RenewVipCallback? = null
}
