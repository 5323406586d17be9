package com.nornelix.daqiandy.download

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import core.AppHelpers
import com.google.android.gms.common.api.internal.o0_2

/**
 * Play services' connection-ready check and the media-compat metadata builder's string put, once
 * methods of [AdDownloader]. Nothing in the app calls them (nothing builds the kind that they act
 * on); the libraries hold them, so this file stays out of the build.
 */
object AdDownloaderLibraryInternals {
    fun isConfigReady(): Boolean {
        val delegate = (this.target as o0_2).d
        // False both when d is null and when its f() returns false.
        return delegate != null && delegate.f()
    }

    fun putString(key: String?, value: String?) {
        val keyTypes = MediaMetadataCompat.d
        // A key already registered with a type other than 1 is rejected; keys not in the map are
        // accepted as strings.
        if (keyTypes.containsKey(key) && keyTypes[key] != 1) {
            throw IllegalArgumentException(
                AppHelpers.concatTriple(
                    "The ",
                    key,
                    " key cannot be used to put a String"
                )
            )
        }
        (this.target as Bundle).putCharSequence(key, value)
    }
}
