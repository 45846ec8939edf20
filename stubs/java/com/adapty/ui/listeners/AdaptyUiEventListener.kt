// Stand-in for the Adapty UI listener types (io.adapty:android-ui, not served here).
package com.adapty.ui.listeners

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchasedInfo
import com.adapty.models.AdaptySubscriptionUpdateParameters
import com.adapty.ui.AdaptyUI

interface AdaptyUiEventListener {
    fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean
    fun onProductSelected(product: AdaptyPaywallProduct, context: Context)
    fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context)
    fun onPurchaseSuccess(purchasedInfo: AdaptyPurchasedInfo?, product: AdaptyPaywallProduct, context: Context)
    fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context)
    fun onPurchaseCanceled(product: AdaptyPaywallProduct, context: Context)
    fun onActionPerformed(action: AdaptyUI.Action, context: Context)
    fun onRestoreStarted(context: Context)
    fun onRestoreSuccess(profile: AdaptyProfile, context: Context)
    fun onRestoreFailure(error: AdaptyError, context: Context)
    fun onRenderingError(error: AdaptyError, context: Context)
    fun onAwaitingSubscriptionUpdateParams(product: AdaptyPaywallProduct, context: Context): AdaptySubscriptionUpdateParameters?
}

interface AdaptyUiPersonalizedOfferResolver {
    /**
     * This stub's resolver declares no method, while Adapty UI's declares one that its DEFAULT
     * implements.
     */
    companion object { val DEFAULT = object : AdaptyUiPersonalizedOfferResolver {} }
}

interface AdaptyUiTagResolver {
    /**
     * This stub's resolver declares no method, while Adapty UI's declares one that its DEFAULT
     * implements.
     */
    companion object { val DEFAULT = object : AdaptyUiTagResolver {} }
}
