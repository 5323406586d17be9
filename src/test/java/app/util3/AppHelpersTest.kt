package app.util3

import app.logging2.AppHelper
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.member.VipConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The member config from the server, parsed into the values that the VIP screens show. */
@RunWith(DeviceRunner::class)
class AppHelpersTest {
    private val key = "vip_all_country_discount_tip"
    private var before: String? = null

    @Before
    fun keep() {
        before = AppHelper.getStringValue(VipConfig.mmkv, key)
    }

    @After
    fun restore() {
        if (before == null) AppHelper.removeKey(VipConfig.mmkv, key) else AppHelper.putStringValue(VipConfig.mmkv, key, before)
    }

    @Test
    fun theVipDiscountTipIsTheDefaultEntrysDiscountOutsideThePakistanChannels() {
        val tips = """[{"key":"PakA","discount":30},{"key":"default","discount":20}]"""
        AppHelpers.dispatchMemberConfig(ConfigItem(null, "vip_config", null, key, null, tips))
        assertEquals("20", AppHelper.getStringValue(VipConfig.mmkv, key))
    }
}
