package androidx.media3.exoplayer.hls;

import android.net.Uri;

/** An HLS rendition: the URL of its playlist. */
public class k {
    public final Uri m;

    public k(Uri m) {
        this.m = m;
    }
}
