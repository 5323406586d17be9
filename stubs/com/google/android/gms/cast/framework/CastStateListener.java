// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. Told when the cast state changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
