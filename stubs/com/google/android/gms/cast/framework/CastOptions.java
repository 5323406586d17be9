// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. The receiver app and media options of casting.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private String receiverApplicationId;
    private CastMediaOptions castMediaOptions;

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String id) {
            options.receiverApplicationId = id;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions mediaOptions) {
            options.castMediaOptions = mediaOptions;
            return this;
        }

        public CastOptions build() {
            return options;
        }
    }
}
