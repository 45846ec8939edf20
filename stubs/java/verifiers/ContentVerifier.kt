// Stand-in for SpongyCastle's ContentVerifier
package verifiers

open class ContentVerifier(val stream: jcaops.SignatureStream, kind: Int)
