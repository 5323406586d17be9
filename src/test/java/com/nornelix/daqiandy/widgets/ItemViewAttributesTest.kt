package com.nornelix.daqiandy.widgets

import android.view.ContextThemeWrapper
import android.view.View
import com.hugewaves.vidiwave.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment

/** The settings and message rows read their look from the attributes a layout gives them. */
@RunWith(DeviceRunner::class)
class ItemViewAttributesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun settingRowShowsEitherTheArrowOrTheRightText() {
        val arrow = SettingItemView(
            context,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.settingArrow, "true")
                .addAttribute(R.attr.settingLeftText, "Language")
                .addAttribute(R.attr.settingArrowText, "English")
                .build()
        )
        assertEquals("Language", arrow.typeText.text.toString())
        assertEquals("English", arrow.arrowText.text.toString())
        assertEquals(View.VISIBLE, arrow.arrowGroup.visibility)
        assertEquals(View.GONE, arrow.rightText.visibility)

        val plain = SettingItemView(context, Robolectric.buildAttributeSet().build())
        assertEquals(View.GONE, plain.arrowGroup.visibility)
        assertEquals(View.VISIBLE, plain.rightText.visibility)
    }
}
