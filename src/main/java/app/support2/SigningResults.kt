package app.support2

import app.result.SigningResult

/** What is sent back: the API version, the URL-safe signature and the Base64 certificate chain. */
data class SigningEnvelope(val apiVersion: Int, val signature: String, val certificateChain: List<String>)

/** A successful step: the signed envelope, or the certificate chain of a new key. */
class SigningSuccess private constructor(
    @JvmField val envelope: SigningEnvelope?,
    @JvmField val certificateChain: List<ByteArray>?,
) : SigningResult {
    constructor(envelope: SigningEnvelope) : this(envelope, null)

    constructor(certificateChain: List<ByteArray>) : this(null, certificateChain)
}

/** The step that failed. */
enum class BitSource { KEY_GENERATION_FAILED, SIGNING_FAILED }

/** Why it failed; the order picks the message shown to the user. */
enum class ClockFactory {
    EMPTY_CHALLENGE,
    PENDING_CHALLENGE_CLEAR_FAILED,
    PENDING_CHALLENGE_SAVE_FAILED,
    CERTIFICATE_CHAIN_PREPARATION_FAILED,
    SIGNING_FAILED,
    KEY_GENERATION_FAILED,
}

/** A failed step: which one, the message for the user, and the cause. */
class DelayedDismissRunnable(
    @JvmField val operation: BitSource,
    @JvmField val message: String,
    @JvmField val error: Throwable,
) : SigningResult
