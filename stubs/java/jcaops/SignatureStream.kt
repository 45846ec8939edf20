// Stand-in for SpongyCastle's SignatureOutputStream
package jcaops

class SignatureStream(kind: Int) {
    var signature: java.security.Signature? = null
}
