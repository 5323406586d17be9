/*
 * Holds a fixed array of two attribute resource IDs.
 */
package ui.theme;

public abstract class ThemeAttrs
{
    public static final int[] styleAttrIds = new int[] { 2130968580, 2130968581 };
}
