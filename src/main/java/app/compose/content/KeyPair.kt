/*
 * A key combining a ResourceKey with a scope. It is equal only to another KeyPair of the same
 * runtime class whose key and scope are both equal.
 */
package app.compose.content

class KeyPair(
    val key: ResourceKey,
    val scope: eq.n,
) : AnchorValue {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as KeyPair
        return key == other.key && scope == other.scope
    }

    override fun hashCode(): Int {
        // The hash is 31 times the key hash plus the scope hash; for example, key hash 2 and scope
        // hash 5 give 67.
        val keyHash = key.hashCode() * 31
        return scope.hashCode() + keyHash
    }
}
