package com.nornelix.daqiandy.ui.charactertopic

import com.brilano.sdk.core.common.mv.vm
import com.brilano.sdk.core.mw.mn_2
import com.brilano.sdk.core.mw.mv

/**
 * The ad SDK's internal steps that were folded into [StringUtil]; no app code calls them, so they
 * stay out of the build.
 */
object StringUtilLibraryInternals {
    @JvmStatic
    
    fun obtainFrom(source: mv): mn_2 {
        val vm = vm.mn()
        return source.mn(vm.uv())
    }

    @JvmStatic
    
    fun unwrap(): mv {
        val vm = vm.mn()
        return mv.mm(vm.nm())
    }
}
