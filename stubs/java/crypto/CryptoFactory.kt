// Stand-in for Spongy Castle's JcaJceHelper interface (JCA object factory), whose renamed original is not in the tree.
package crypto

import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.Signature
import java.security.cert.CertificateFactory
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory

interface CryptoFactory {
    fun getCipher(transformation: String): Cipher
    fun getMac(transformation: String): Mac
    fun getAlgorithmParameters(transformation: String): AlgorithmParameters
    fun getCertificateFactory(type: String): CertificateFactory
    fun getSecretKeyFactory(algorithm: String): SecretKeyFactory
    fun getSignature(algorithm: String): Signature
    fun getKeyFactory(algorithm: String): KeyFactory
}
