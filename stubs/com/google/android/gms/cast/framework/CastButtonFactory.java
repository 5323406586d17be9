// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. Sets up the button that picks a cast device; none is found here, so it
// stays hidden.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.setVisibility(View.GONE);
    }
}
