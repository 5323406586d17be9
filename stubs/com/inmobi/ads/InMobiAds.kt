// Stands in for the InMobi ad SDK's native-ad types (com.inmobi.monetization:inmobi-ads), not
// served: an ad network. No native ad is ever requested here, so none of these carries data.
package com.inmobi.ads

/** A native ad unit. */
class InMobiNative

/** What the network says about a loaded ad. */
class AdMetaInfo

/** Why an ad request failed. */
class InMobiAdRequestStatus
