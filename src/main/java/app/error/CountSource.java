/*
 * Exposes a single int count; implementers decide what it measures.
 */
package app.error;

public interface CountSource {
    int count();
}
