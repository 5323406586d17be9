package androidx.room

import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.activities.EmitActivitiesContinuation
import com.nornelix.daqiandy.bean.ActivitiesBean

/**
 * The home's first-recharge activities once their images are loaded (kind 5): they go to the
 * popup manager's dismiss flow, which the home's recharge dialog collects.
 */
class ActivitiesLoadedCallback(private val manager: CommonPopupManager, private val kind: Int) : (List<ActivitiesBean>) -> Unit {
    override fun invoke(list: List<ActivitiesBean>) {
        manager.launchSafe({ EmitActivitiesContinuation(manager, list)() }, {}, {})
    }
}
