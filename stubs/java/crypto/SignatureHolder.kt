// Stand-in for Spongy Castle JCA signature holder and operator exception (renamed originals not in the tree).
package crypto

class SignatureHolder(@JvmField val signature: java.security.Signature)
class SignatureOperationException(message: String, cause: Throwable?) : Exception(message, cause)
