package androidx.media3.exoplayer.hls;

import android.net.Uri;

/** An HLS rendition: the URL of its playlist. */
public class HlsRendition {
    public final Uri url;

    public HlsRendition(Uri url) {
        this.url = url;
    }
}
