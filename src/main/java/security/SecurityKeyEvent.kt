package security

/**
 * Posted on the "SecurityKeyEvent" bus when the server's security key must be fetched again;
 * BaseLogicActivity then asks for it.
 */
open class SecurityKeyEvent
