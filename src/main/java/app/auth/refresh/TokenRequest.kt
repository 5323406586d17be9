package app.auth.refresh

/** The answer of an access-token refresh: the new token and its expiry (seconds), when given. */
class TokenRequest {
    @JvmField
    var accessToken: String? = null
    @JvmField
    var expiresAt = 0
    @JvmField
    var expiresIn = 0
    @JvmField
    var dataAccessExpirationTime: Long? = null
    @JvmField
    var graphDomain: String? = null
}
