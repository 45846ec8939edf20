// Stand-in for SpongyCastle's RawSigVerifier
package jcaops

class RawContentVerifier(stream: SignatureStream, kind: Int) : verifiers.ContentVerifier(stream, kind) {
    var rawSignature: java.security.Signature? = null
}
