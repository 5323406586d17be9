/*
 * Joins BaseAuthCallback and AuthResultCallback into one interface with no members of its own.
 */
package auth;

public interface CombinedAuthCallback extends BaseAuthCallback, AuthResultCallback {}
