/*
 * Carries the identifier and purchase id of one purchase as a serializable value.
 */
package app.billing3

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseRestore(
    val identifier: String,
    val purchaseId: String,
) {
}
