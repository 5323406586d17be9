/*
 * Unstarted: nothing in the app constructs or calls HomeGuideRunnable, and it reads BluetoothOwner and positionGuide, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.main

import android.view.View
import android.widget.ImageView

class HomeGuideRunnable(
    val step: Int,
    val firstView: View,
    val secondView: View?,
    val thirdView: View?,
    val arrowImageView: ImageView?,
    val guideHelper: BluetoothOwner,
    val activity: MainActivity
) : Runnable {
    /**
     * secondView, thirdView and arrowImageView must be non-null by the time this runs. A null one
     * throws NullPointerException.
     */
    override fun run() {
        activity.positionGuide(
            guideHelper,
            firstView,
            secondView!!,
            thirdView!!,
            arrowImageView!!,
            step,
        )
    }
}
