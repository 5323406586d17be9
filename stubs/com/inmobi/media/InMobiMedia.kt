// Stands in for internal classes of the InMobi ad SDK (com.inmobi.monetization:inmobi-ads), not
// served: an ad network. Its native-ad listener hears no ad here, since no ad is requested.
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative

/** The SDK's native-ad listener: a load, a failed request and the ad's meta info. */
class Hd {
    companion object {
        @JvmStatic
        fun a(listener: Hd?, event: tm_2?, ad: InMobiNative?) {}

        @JvmStatic
        fun a(listener: Hd?, status: InMobiAdRequestStatus?, ad: InMobiNative?) {}

        @JvmStatic
        fun a(listener: Hd?, info: AdMetaInfo?, ad: InMobiNative?) {}
    }
}

/** A native-ad event. */
class tm_2

/** The SDK's ad-unit callbacks, handed a unit and its ad. */
class ub_2 {
    companion object {
        @JvmStatic
        fun a(callbacks: ub_2?, unit: Jg?, ad: Ej?) {}
    }
}

/** An ad unit. */
class Jg

/** A loaded ad. */
class Ej

/** A VAST tracking step and its owner, which the SDK's deferred tracker runs. */
class O0

class Wh

/** The SDK's deferred VAST tracker; no ad is served here, so nothing is tracked. */
class e_2 {
    companion object {
        @JvmStatic
        fun a(block: Function0<Any?>, step: O0, owner: Wh): Any? = null
    }
}
