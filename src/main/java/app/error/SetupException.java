/*
 * Checked exception built from a message alone; it carries no wrapped cause.
 */
package app.error;

public final class SetupException extends Exception
{
    public SetupException(final String message) {
        super(message);
    }
}
