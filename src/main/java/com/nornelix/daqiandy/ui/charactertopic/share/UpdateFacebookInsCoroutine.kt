/*
 * Adds or removes instagramPlatform in the share adapter to match the flag, only while the
 * fragment is added.
 */
package com.nornelix.daqiandy.ui.charactertopic.share

suspend fun ShareFragment.updateFacebookInsCoroutine(isCanShowFaceBookIns: Boolean) {
    if (isAdded) {
        if (isCanShowFaceBookIns) {
            // The contains check prevents a duplicate entry when this runs repeatedly.
            if (shareAdapter?.data?.contains(instagramPlatform) != true) {
                shareAdapter?.addData(instagramPlatform)
            }
        } else {
            shareAdapter?.remove(instagramPlatform)
        }
    }
}
