// Stand-in for SpongyCastle's SignatureAlgorithmIdentifierFinder
package operators

interface AlgorithmFinder {
    fun find(name: String): asn1.AlgorithmId
}
