// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. The app's class that gives the cast options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
