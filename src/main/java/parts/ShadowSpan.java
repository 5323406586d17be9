package parts;

/** A span that casts a shadow under text; value is what it draws. */
public class ShadowSpan {
    public Object value;
}
