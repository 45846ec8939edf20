// Stand-in for the Adapty UI paywall view (io.adapty:android-ui, not served here): a plain page whose purchase answers
// unpaid (a failure), whose restore finds no access level, and whose close button closes it.
package com.adapty.ui

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.adapty.ui.listeners.AdaptyUiPersonalizedOfferResolver
import com.adapty.ui.listeners.AdaptyUiTagResolver
import java.math.BigDecimal

class AdaptyPaywallView(context: Context) : LinearLayout(context) {
    /**
     * Ignores viewConfig, products, insets and both resolvers, while Adapty UI renders the paywall
     * they describe.
     */
    fun showPaywall(
        viewConfig: AdaptyUI.LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>?,
        eventListener: AdaptyUiEventListener,
        insets: AdaptyPaywallInsets,
        personalizedOfferResolver: AdaptyUiPersonalizedOfferResolver,
        tagResolver: AdaptyUiTagResolver,
    ) {
        orientation = VERTICAL
        addView(TextView(context).apply { text = "Premium" })
        // This fixed zero-price product, not one from products, is what the purchase failure
        // reports.
        val product = AdaptyPaywallProduct("premium", AdaptyPaywallProduct.Price(BigDecimal.ZERO, "USD"))
        button("Continue") { eventListener.onPurchaseFailure(AdaptyError("Billing is unavailable"), product, context) }
        button("Restore") { eventListener.onRestoreSuccess(AdaptyProfile(), context) }
        button("Close") { eventListener.onActionPerformed(AdaptyUI.Action.Close, context) }
    }

    private fun button(label: String, onClick: () -> Unit) =
        addView(Button(context).apply { text = label; setOnClickListener { onClick() } })
}

class AdaptyPaywallInsets {
    companion object { val UNSPECIFIED = AdaptyPaywallInsets() }
}
