/*
 * Unstarted: nothing in the app constructs or calls LoadVipPermissionsTask, and it reads VideoContentViewModel.getMemberRepository and putObject (VideoContentViewModel loads the VIP permissions itself), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import app.logging2.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lazyinit.LazyFactory

private suspend fun loadVipPermissionsTask(
    viewModel: VideoContentViewModel,
    callback: (Int) -> Unit,
) {
    try {
        VipManager.lazyHolder.value
        // After the loaded flag is set, later calls return with no request and no callback.
        if (LazyFactory.getInstance().loaded.get()) return
        val result = viewModel.getMemberRepository().fetchPermissions()
        val success = when (result) {
            is Success -> result
            else -> return
        }
        success.data?.let { contents ->
            AppHelper.putObject(VipConfig.mmkv, VipConfig.permissionsKey, LocalVipPermissions(contents))
        }
        VipManager.lazyHolder.value
        // The flag is set even when the response data was null.
        LazyFactory.getInstance().loaded.set(true)
        val gradeValue = LazyFactory.getInstance().countPermissions()
        withContext(Dispatchers.Main) { callback.invoke(gradeValue) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
