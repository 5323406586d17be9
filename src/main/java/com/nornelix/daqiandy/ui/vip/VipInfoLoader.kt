/*
 * Coroutine body that fetches VIP info and, only on Success, stores it on the current user and
 * saves that user.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success
import app.store.UserSession

// Refreshes the VIP info of the stored user.
class VipInfoLoader(private val viewModel: VipViewModel3) {
    suspend operator fun invoke() {
        val result = viewModel.vipRepository.getUserVipInfo()
        if (result is Success) {
            val buyVipResult = result.data
            val user = UserSession.getCurrentUser()
            // With no current user the assignment is skipped, yet saveUser is still called with
            // null.
            user?.vipInfos = buyVipResult
            UserSession.saveUser(user)
        }
    }
}
