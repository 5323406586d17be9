package sdk

import android.app.Application
import androidx.startup.AppInitializer
import com.nornelix.daqiandy.app.SdkAInitializer

/**
 * Starts the app's SDK initializers through androidx.startup, which runs each at most once per
 * process (the splash asks for the same one again).
 */
object SdkInitializer {
    fun init(application: Application) {
        AppInitializer.getInstance(application).initializeComponent(SdkAInitializer::class.java)
    }
}
