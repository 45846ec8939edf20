package app.billing3

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * A data class representing a subscription object.
 */
@Serializable
data class Subscription(

    /**
     * Region of the subscription.
     */
    @field:SerializedName("region")
    val region: String = "",

    /**
     * The identifier of the subscribed product.
     */
    @field:SerializedName("productId")
    val productId: String = "",

    /**
     * Time at which the subscription was granted.
     */
    @field:SerializedName("startTime")
    val startTime: String = "",

    /**
     * Time at which the subscription will expire.
     */
    @field:SerializedName("expiryTime")
    val expiryTime: String = "",

    /**
     * Whether the subscription renews automatically.
     */
    @field:SerializedName("autoRenewEnabled")
    val autoRenewEnabled: Boolean = false,

    /**
     * Subscription status
     */
    @field:SerializedName("subscriptionState")
    val subscriptionState: String = "",
)
