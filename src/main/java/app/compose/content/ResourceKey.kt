/*
 * Identifies a resource by name, an optional variant and a version. Equality covers all three
 * fields, and the hash uses the same three.
 */
package app.compose.content

import app.ads.ValueUtils

class ResourceKey(
    val name: String,
    val variant: String?,
    val version: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ResourceKey
        return name == other.name && variant == other.variant && version == other.version
    }

    /**
     * A null variant adds 0. For example, a name hash of 2 with a null variant gives
     * (62+0)*31=1922 before mixHash, and KeyVersions.hash(version) is added afterwards.
     */
    override fun hashCode(): Int {
        val nameHash = name.hashCode() * 31
        val variant = this.variant
        // Folds in a constant false flag before the version hash.
        val combined = ValueUtils.mixHash((nameHash + (variant?.hashCode() ?: 0)) * 31, 31, false)
        return KeyVersions.hash(version) + combined
    }
}
