package event

import security.SecurityKeyEvent

/** An answer could not be decrypted with the stored security key. */
class SecurityKeyUpdated : SecurityKeyEvent()
