package com.google.android.gms.common.api.internal;

import android.content.Context;

/** A check of Google Play services' availability, in a context. */
public class l0_2 {
    public final Context c;

    public l0_2(Context c) {
        this.c = c;
    }
}
