package com.nornelix.daqiandy.ui.sports

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The screens a test opened, closed together after it, so that their loads stop with them. */
class Screens {
    private val opened = ArrayList<ActivityController<*>>()

    /** Opens [type]; a [theme] stands in for the manifest's when the activity is not declared there. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null, theme: Int = 0): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it); if (theme != 0) it.get().setTheme(theme) }.setup().get()

    fun close() {
        opened.reversed().forEach { it.destroy() }
        opened.clear()
    }
}
