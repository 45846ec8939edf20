// Stand-in for SpongyCastle's OperatorHelper
package jcaops

interface SignatureHelper {
    fun createSignature(algorithm: asn1.AlgorithmId): java.security.Signature
    fun createRawSignature(algorithm: asn1.AlgorithmId): java.security.Signature?
}
