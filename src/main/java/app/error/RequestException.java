/*
 * Checked exception with just a message, which callers must catch or declare.
 */
package app.error;

public final class RequestException extends Exception
{
    public RequestException(final String message) {
        super(message);
    }
}
