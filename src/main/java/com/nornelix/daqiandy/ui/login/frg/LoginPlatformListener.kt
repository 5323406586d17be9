/*
 * Reacts to BottomLoginFragment events by kind. Kind 0 receives the login-type config list and
 * rebuilds platformItems, and every other kind dismisses the fragment.
 */
package com.nornelix.daqiandy.ui.login.frg

import com.nornelix.daqiandy.bean.LoginTypeConfigsBean

class LoginPlatformListener(
    private val owner: BottomLoginFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val mutableList = owner.platformItems
                val loginConfigs = p1 as ArrayList<LoginTypeConfigsBean>
                // An empty list, which ClearListCoroutine posts when the request fails, yields the
                // default platforms 1, 2 and 4. Any platform that createPlatformBean returns null
                // for is skipped.
                if (loginConfigs.isEmpty()) {
                    mutableList.clear()
                    val platformIntList = arrayListOf(1, 2, 4)
                    for (platform in platformIntList) {
                        owner.createPlatformBean(platform)?.let { mutableList.add(it) }
                    }
                } else {
                    if (loginConfigs.size > 1) {
                        // Sorted by sort, ascending; for example, sorts 3 and 1 become 1 then 3.
                        loginConfigs.sortBy { it.sort }
                    }
                    mutableList.clear()
                    for (loginConfig in loginConfigs) {
                        // Types 5 and 6 switch view-model flags on. Nothing here switches them
                        // back off.
                        if (loginConfig.loginType != null && loginConfig.loginType == 5){
                            owner.viewModel.isRequesting = true
                        }
                        if (loginConfig.loginType != null && loginConfig.loginType == 6){
                            owner.viewModel.isSubmitting = true
                        }
                        owner.createPlatformBean(loginConfig.loginType!!)
                            ?.let { mutableList.add(it) }
                    }
                }
                // Refreshes the whole list because its contents were replaced.
                owner.adapter?.notifyDataSetChanged()
            }
            1 -> {
                owner.dismiss()
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
