package adhost

import android.app.Dialog

/** Whoever opened the self-operated ad, with the dialog it shows over the ad once it opens. */
interface AdsHost {
    val dialog: Dialog?
}
