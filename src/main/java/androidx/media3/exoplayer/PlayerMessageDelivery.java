package androidx.media3.exoplayer;

/** The player's message delivery to a target on another thread. */
public abstract class PlayerMessageDelivery {
    /** Hands the message to its target, then marks it processed, even when the target fails. */
    public static void deliverMessage(PlayerMessage message) throws ExoPlaybackException {
        try {
            message.getTarget().handleMessage(message.getType(), message.getPayload());
        } finally {
            message.markAsProcessed(true);
        }
    }
}
