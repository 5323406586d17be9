/*
 * Holds five public int arrays of fixed identifiers, each in ascending order. Any lookup by index
 * depends on element positions, so inserting or reordering entries shifts every later index.
 * appBarAttrs and themeAttrs share their first value.
 */
package app.ui.attrs;

public abstract class StyleableAttrs {
    public static final int[] appBarAttrs = {16843173, 16843551, 16844359, 2130968632, 2130969404};
    public static final int[] bottomAppBarAttrs = {2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254};

    public static final int[] tabLayoutAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969245,
            2130969255, 2130969256, 2130969257, 2130970315};

    public static final int[] textAppearanceAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] themeAttrs = {16843173, 16844052};
}
