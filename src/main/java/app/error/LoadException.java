/*
 * Checked exception holding only a message string, with no cause attached.
 */
package app.error;

public final class LoadException extends Exception
{
    public LoadException(final String message) {
        super(message);
    }
}
