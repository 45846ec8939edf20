// Stand-in for SpongyCastle's AlgorithmIdentifier
package asn1

class AlgorithmId(val oid: Oid, val params: Any?) {
    class Oid(val id: String)
}
