// Stand-in for the Adapty SDK paywall models (io.adapty:android-sdk, not served here): no products are sold.
package com.adapty.models

import com.android.billingclient.api.Purchase
import java.math.BigDecimal

class AdaptyPaywall(val placementId: String)

class AdaptyPaywallProduct(val vendorProductId: String, val price: Price) {
    class Price(val amount: BigDecimal, val currencyCode: String)
}

class AdaptyPurchasedInfo(val purchase: Purchase?)

class AdaptySubscriptionUpdateParameters
