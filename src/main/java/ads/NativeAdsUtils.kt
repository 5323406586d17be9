package ads

import androidx.lifecycle.MutableLiveData

/** The app's native banner ads; [bannerAdsLiveData] is true while one is being fetched for a screen. */
class NativeAdsUtils {
    val bannerAdsLiveData = MutableLiveData<Boolean>()

    companion object {
        val instance by lazy { NativeAdsUtils() }
    }
}
