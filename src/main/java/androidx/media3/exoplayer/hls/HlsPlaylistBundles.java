package androidx.media3.exoplayer.hls;

import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

/** An HLS playlist tracker: the playlist bundles by their URL. */
public class HlsPlaylistBundles {
    public final Playlists playlists = new Playlists();

    public static class Playlists {
        public final Map<Uri, Object> bundles = new HashMap<>();
    }
}
