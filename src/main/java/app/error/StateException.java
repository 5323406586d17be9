/*
 * Checked exception that records only a message; no cause or extra state.
 */
package app.error;

public final class StateException extends Exception
{
    public StateException(final String message) {
        super(message);
    }
}
