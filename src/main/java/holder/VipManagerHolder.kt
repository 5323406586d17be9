package holder

import com.nornelix.daqiandy.member.VipManager

/** Hands out the one VipManager of the process. */
object VipManagerHolder {
    fun getInstance(): VipManager = VipManager.lazyHolder.value
}
