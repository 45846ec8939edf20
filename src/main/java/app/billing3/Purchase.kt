/*
 * Holds one serializable purchase record: amount, country, currency and email are optional and
 * default to null, while every other field must be given.
 */
package app.billing3

import kotlinx.serialization.Serializable

@Serializable
data class Purchase constructor(
    val plan: String,
    val amount: Double? = null,
    val country: String? = null,
    val currency: String? = null,
    val bundleName: String,
    val identifier: String,
    val purchaseId: String,
    val purchasedAt: Long,
    val email: String? = null,
    val platform: String,
) {
    /**
     * Takes every field except country and platform, then fills platform with "android" and
     * country with an empty string, so this path never leaves country null.
     */
    constructor(
        plan: String,
        amount: Double?,
        currency: String?,
        bundleName: String,
        identifier: String,
        purchaseId: String,
        purchasedAt: Long,
        email: String?,
    ) : this(
        plan = plan,
        amount = amount,
        country = "",
        currency = currency,
        bundleName = bundleName,
        identifier = identifier,
        purchaseId = purchaseId,
        purchasedAt = purchasedAt,
        email = email,
        platform = "android",
    )
}
