package androidx.media3.exoplayer.hls;

/** An HLS sample stream's owner: it holds the playlist tracker in use. */
public class HlsSampleStreamOwner {
    public final Holder playlistTracker = new Holder();

    public static class Holder {
        public Object value;
    }
}
