// Stand-in for an SDK's id-generator interface.
package idgen

interface IdSupplier {
    fun generateUuid(): Any
}
