/*
 * Returns the wrapped schedule fragment, typed as Any, each time it is invoked.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

// 提供 ViewModelStoreOwner：即 Fragment 自身
private class FragmentOwnerProvider(private val fragment: CricketScheduleFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
