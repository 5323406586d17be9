/*
 * Holds DEFAULT_MODE, a constant the static initializer fixes at 0.
 */
package ui.compat;

public abstract class ViewDefaults extends CompatBase {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
