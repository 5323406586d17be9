package keyevent

import security.SecurityKeyEvent

/** No security key is stored yet. */
class SecurityKeyMissingEvent : SecurityKeyEvent()
