// Stands in for Google Cast's internal event kinds (com.google.android.gms:play-services-cast-framework),
// not served: a device service. Only the kind the app records.
package com.google.android.gms.internal.cast;

public enum zzpb {
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG
}
