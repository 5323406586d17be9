// Stand-in for the Unity Ads SDK's full-screen ad activity (not served by Maven Central): no ad
// shows, so the result of a screen it would have opened is dropped.
package com.unity3d.ads.adplayer

import android.app.Activity

class FullScreenWebViewDisplay : Activity() {
    companion object {
        @JvmStatic
        fun h(result: Any?) {
        }
    }
}
