// Stand-in for SpongyCastle's JcaContentVerifierProviderBuilder provider
package certverify

class VerifierProvider {
    var certificate: Any? = null
    var helperHolder: Any? = null
    var stream: Any? = null
}
