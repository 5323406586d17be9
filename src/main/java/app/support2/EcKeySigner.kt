/*
 * Produces key-attestation material from an AndroidKeyStore EC key under one fixed alias.
 * signWithRetry creates the key, first with the challenge and then without it, and returns the
 * encoded certificate chain. signData signs a challenge and wraps the signature and the chain in a
 * SigningEnvelope. Exceptions in these steps are caught and returned as an error result carrying a
 * localized message.
 */
package app.support2

import android.util.Base64
import app.core.misc.ComponentFactory
import app.result.SigningResult
import com.nornelix.base.BaseApplication
import com.hugewaves.vidiwave.R
import java.security.KeyStore

/**
 * AndroidKeyStore 의 EC 서명 키로 챌린지를 서명한다.
 *
 * - [signWithRetry]: 챌린지를 넣어 키를 생성하고 인증서 체인을 읽는다. 실패하면 키를 지우고
 *   챌린지 없이 키를 다시 생성한다.
 * - [signData]: 서명 + 인증서 체인을 Base64 로 묶은 envelope 를 만든다.
 * - [handleSigningError]: 에러 종류에 맞는 사용자 메시지로 에러 결과를 만든다.
 */
internal class EcKeySigner(
    private val apiVersion: Int,
    private val signer: ComponentFactory
) {

    fun signData(
        challengeBytes: ByteArray,
        certChainBytes: List<ByteArray>
    ): SigningResult = runCatching {
        // Certificates use standard Base64 without line breaks, while the signature below is
        // URL-safe without padding; a receiver must decode each with the matching alphabet.
        val certChainBase64 = certChainBytes.map {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }

        val signatureBytes = signer.signPayload(challengeBytes)
        val signatureBase64 = Base64.encodeToString(
            signatureBytes,
            Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING
        )

        val response = SigningEnvelope(apiVersion, signatureBase64, certChainBase64)
        SigningSuccess(response)
    }.getOrElse { error ->
        val handled = handleSigningError(
            operation = BitSource.SIGNING_FAILED,
            errorKind = ClockFactory.SIGNING_FAILED,
            error = error
        )
        handled
    }

    fun signWithRetry(challengeBytes: ByteArray): SigningResult {
        return runCatching {
            signer.generateAttestedKey(challengeBytes)
            val certChainBytes = loadCertificateChain()
            SigningSuccess(certChainBytes)
        }.getOrElse { challengeError ->
            deleteSigningKey()
            runCatching {
                signer.generateSigningKey()
                val fallbackChain = loadCertificateChain()
                SigningSuccess(fallbackChain)
            }.getOrElse { fallbackError ->
                deleteSigningKey()
                // Keeps the first failure visible as a suppressed exception on the reported one.
                // runCatching guards against addSuppressed throwing, for example when both errors
                // are the same object.
                runCatching { fallbackError.addSuppressed(challengeError) }

                handleSigningError(
                    operation = BitSource.KEY_GENERATION_FAILED,
                    errorKind = ClockFactory.KEY_GENERATION_FAILED,
                    error = fallbackError
                )
            }
        }
    }

    private fun loadCertificateChain(): List<ByteArray> {
        // AndroidKeyStore must be loaded with null before it is used.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val chain = keyStore.getCertificateChain("vhelper_ec_signing_key_v1")
            ?.map { it.encoded }
            .orEmpty()

        // check throws IllegalStateException on an empty chain or an empty certificate, which
        // sends signWithRetry into its fallback or error branch.
        check(chain.isNotEmpty())
        chain.forEach { encoded -> check(encoded.isNotEmpty()) }
        return chain
    }

    private fun deleteSigningKey() {
        // Failures while deleting are ignored, so cleanup never replaces the error being handled.
        runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            if (keyStore.containsAlias("vhelper_ec_signing_key_v1")) {
                keyStore.deleteEntry("vhelper_ec_signing_key_v1")
            }
        }
    }

    companion object {
        private fun handleSigningError(
            operation: BitSource,
            errorKind: ClockFactory,
            error: Throwable,
            vararg errorMessageArgs: Any
        ): DelayedDismissRunnable {
            val userMessage = runCatching {
                val context = BaseApplication.instance
                // errorKind 의 순서대로 메시지 리소스를 고른다.
                val messageResId = when (errorKind.ordinal) {
                    0 -> R.string.vhelper_error_empty_challenge
                    1 -> R.string.vhelper_error_pending_challenge_clear_failed
                    2 -> R.string.vhelper_error_pending_challenge_save_failed
                    3 -> R.string.vhelper_error_certificate_chain_preparation_failed
                    4 -> R.string.vhelper_error_signing_failed
                    5 -> R.string.vhelper_error_key_generation_failed
                    else -> throw NoWhenBranchMatchedException()
                }
                // errorMessageArgs fill format placeholders in the string; the shown callers pass
                // none.
                context.getString(messageResId, *errorMessageArgs)
            }.getOrElse { errorKind.name }
            return buildError(operation, userMessage, error)
        }

        private fun buildError(
            operation: BitSource,
            message: String,
            error: Throwable
        ): DelayedDismissRunnable {
            return DelayedDismissRunnable(operation, message, error)
        }
    }
}
