/*
 * Stand-in for ZXingLite's ViewfinderView (com.github.jenly1314:viewfinderview, not served on
 * Maven Central): the scan screen's frame over the camera preview. With no camera it is a plain,
 * empty view.
 */
package com.king.view.viewfinderview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs)
