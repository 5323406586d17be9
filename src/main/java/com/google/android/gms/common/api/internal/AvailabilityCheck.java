package com.google.android.gms.common.api.internal;

import android.content.Context;

/** A check of Google Play services' availability, in a context. */
public class AvailabilityCheck {
    public final Context context;

    public AvailabilityCheck(Context context) {
        this.context = context;
    }
}
