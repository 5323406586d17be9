// Stands in for Google Cast's internal usage recorder (com.google.android.gms:play-services-cast-framework),
// not served: a device service. Cast's analytics are not rebuilt, so the kind is only kept.
package com.google.android.gms.internal.cast;

public final class zzp {
    private static zzpb last;

    private zzp() {
    }

    public static void zzd(zzpb kind) {
        last = kind;
    }
}
