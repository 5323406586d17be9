package app.support2

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class ImageUrlsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun resizeKeepsTheQueryAndAsksForDensityScaledWidthOrScreenWidth() {
        val density = context.resources.displayMetrics.density
        val resized = Uri.parse(ImageUrls.resizeImageUrl(100, context, "https://img.test/a.jpg?v=2"))
        assertEquals("2", resized.getQueryParameter("v"))
        assertEquals("image/resize,w_${(100 * density).toInt()},m_lfit", resized.getQueryParameter("x-oss-process"))

        val full = Uri.parse(ImageUrls.resizeImageUrl(375, context, "https://img.test/a.jpg"))
        val screen = context.resources.displayMetrics.widthPixels
        assertEquals(listOf("image/resize,w_$screen,m_lfit"), full.getQueryParameters("x-oss-process"))
    }
}
