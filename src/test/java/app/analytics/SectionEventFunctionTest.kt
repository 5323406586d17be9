package app.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import tracking.AnalyticsBundleBuilder

@RunWith(DeviceRunner::class)
class SectionEventFunctionTest {

    @Test
    fun sectionClickEventCarriesTheSectionBeforeTheHyphen() {
        val bundle = AnalyticsBundleBuilder().apply { SectionEventFunction("Top-10", 3, 0).invoke(this) }.bundle
        assertEquals("Top", bundle.getString("section"))
        assertEquals("Top-10", bundle.getString("section_index"))
        assertEquals("3", bundle.getString("type"))
    }
}
