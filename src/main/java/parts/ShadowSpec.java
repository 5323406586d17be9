package parts;

/** One end of a shadow span's range. */
public class ShadowSpec {
}
