/*
 * Checked exception that carries only a message string.
 */
package auth;

public final class AuthException extends Exception {
   public AuthException(String errorMessage) {
      super(errorMessage);
   }
}
