/*
 * Unstarted: nothing in the app constructs or calls LoadVipPermissionsCoroutine, and it reads VIPPrivilegeBean (VideoContentViewModel loads the VIP permissions itself), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.putObject

suspend fun loadVipPermissionsCoroutine(
    viewModel: VideoContentViewModel,
    callback: (Any?) -> Unit
) {
    VipManager.run {
        // When permissions are already loaded, getVipPermissions is skipped and the status is
        // reported directly.
        if (getInstance().permissionsLoaded.get()) {
            getInstance().getVipStatus().let { status ->
                withContext(Dispatchers.Main) {
                    ClarityCallbackCoroutine(
                        status, callback
                    )
                }
            }
        } else {
            // On any non-Success result nothing is stored, the flag stays false, and callback is
            // never invoked.
            viewModel.vipRepository.getVipPermissions().run {
                if (this is Success) {
                    (data as List<VIPPrivilegeBean>?)?.apply {
                        // A null list is not stored, but the loaded flag is still set below.
                        VipConfig.mmkv.putObject(VipConfig.permissionsKey, LocalVipPermissions(this))
                    }
                    getInstance().permissionsLoaded.set(true)
                    getInstance().getVipStatus().let { status ->
                        withContext(Dispatchers.Main) {
                            ClarityCallbackTask(
                                status, callback
                            )
                        }
                    }
                }
            }
        }
    }
}
