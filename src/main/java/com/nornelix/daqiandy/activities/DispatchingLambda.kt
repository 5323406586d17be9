/*
 * A two-argument callback whose behaviour is chosen by id. Id 0 forwards its arguments to another
 * DispatchingLambda; id 1 hands a pool id and Success response to both of CommonPopupManager's
 * dialog holders; id 2 launches headerFocus on a HomePageFragment's lifecycle scope when its
 * Boolean is true. Each case casts target and arguments, so a mismatch throws ClassCastException.
 */
package com.nornelix.daqiandy.activities

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.nornelix.base.Success
import com.nornelix.daqiandy.ui.homepage.headerFocus
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import kotlinx.coroutines.launch

class DispatchingLambda(val target: Any, val id: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when(id) {
            0 -> {
                val outerThis = target as DispatchingLambda
                val index = p1 as Int
                val data = p2 as Success<*>
                outerThis.invoke(index, data)
            }
            1 -> {
                val outerThis = target as CommonPopupManager
                val poolId = p1 as Int
                val response = p2 as Success<*>
                outerThis.topDialogVm.value.handleServiceResponse(poolId, response)
                outerThis.getDialogVm().handleServiceResponse(poolId, response)
            }
            2 -> {
                val outerThis = target as HomePageFragment
                val view = p1 as View
                val hasDesc = p2 as Boolean
                if (hasDesc) {
                    outerThis.lifecycleScope.launch { outerThis.headerFocus() }
                }
            }
        }
        // Returns Unit whatever the id, and an unmatched id does nothing.
        return Unit
    }
}
