package app.core.misc

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec

/**
 * The app's EC signing key in AndroidKeyStore, which EcKeySigner generates and signs with. The kinds
 * that served outside libraries wait in ComponentFactoryLibraryInternals, out of the build.
 */
class ComponentFactory(@JvmField val kind: Int) {

    /**
     * Creates a P-256 signing key under the alias that signPayload reads back, and binds the given
     * challenge into the key's attestation certificate.
     */
    fun generateAttestedKey(challenge: ByteArray) {
        val keySpec = KeyGenParameterSpec.Builder("vhelper_ec_signing_key_v1", KeyProperties.PURPOSE_SIGN)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setAttestationChallenge(challenge)
            .build()

        val kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
        kpg.initialize(keySpec)
        val kp = kpg.generateKeyPair()
    }

    /**
     * Uses the same alias and key parameters as generateAttestedKey but sets no attestation
     * challenge; one of the two must run before signPayload can find a key.
     */
    fun generateSigningKey() {
        val keySpec = KeyGenParameterSpec.Builder("vhelper_ec_signing_key_v1", KeyProperties.PURPOSE_SIGN)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .build()

        val kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
        kpg.initialize(keySpec)
        val kp = kpg.generateKeyPair()
    }

    fun signPayload(payload: ByteArray): ByteArray {
        // AndroidKeyStore takes no stream or password, but load(null) must still run before any
        // lookup.
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // A missing alias returns null and a non-private entry fails the cast, so both cases end
        // in IllegalStateException.
        val privateKey = ks.getKey("vhelper_ec_signing_key_v1", null) as? PrivateKey
            ?: throw IllegalStateException()
        // SHA256withECDSA matches the SHA-256 digest the key was limited to when it was generated.
        val sig = Signature.getInstance("SHA256withECDSA").apply {
            initSign(privateKey)
            update(payload)
        }
        // The result is a DER-encoded ECDSA signature, so its length varies from call to call.
        return sig.sign()
    }
}
