package subtitle;

/** A subtitle cue being built: its text, the text layout cached for it, and its text size. */
public class CueBuilder {
    public CharSequence text;
    public Object textCache;
    public float textSize = -3.4028235E38F;
    public int textSizeType = Integer.MIN_VALUE;
}
