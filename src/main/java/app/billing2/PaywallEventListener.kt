/*
 * Reacts to Adapty paywall UI callbacks for one PaywallFragment by logging analytics events and
 * debug lines, showing toasts and dismissing the paywall. On a successful purchase it builds a
 * purchase record from the product and the store purchase data. That record is handed to
 * DataLoadCoroutine on a background coroutine. Close, purchase success and restore success dismiss
 * the paywall, while failures leave it open. Restore results are checked against the "premium"
 * access level to decide whether to show the restore error toast.
 */
package app.billing2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchasedInfo
import com.adapty.models.AdaptySubscriptionUpdateParameters
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brivenia.billing.PaywallFragment
import app.analytics.AnalyticsHelper
import ads.AdHelper
import callbacks.ResultHandler
import app.billing3.Purchase as Purchase2
import app.subscription.DataLoadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaywallEventListener(val paywall: PaywallFragment) : AdaptyUiEventListener {
    override fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean {
        AnalyticsHelper.logEvent("event_subs_adapty_product_load_failure", mapOf(Pair("error", error.message)))
        Log.d(paywall.logTag, "test")
        return true
    }

    override fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {
        Log.d(paywall.logTag,"Product Selected")
    }

    override fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {
        Log.d(paywall.logTag,"onPurchaseStarted")
    }

    override fun onPurchaseSuccess(
        purchasedInfo: AdaptyPurchasedInfo?,
        product: AdaptyPaywallProduct,
        context: Context
    ) {
        // Logged before any parsing, so the acknowledgement event is recorded even when saving the
        // purchase fails below.
        AnalyticsHelper.logEvent("event_subs_adapty_purchase_acknowledged", mapOf(Pair("productName", product.vendorProductId), Pair("placementId", this.paywall.placementId)))
        try {
            val product_id = product.vendorProductId
            val amount = product.price.amount
            val currency = product.price.currencyCode
            // The purchase's package name is sent as bundleName; it is null when purchasedInfo or
            // its purchase is absent, which leads to the throw below.
            val orderId = purchasedInfo?.purchase?.packageName
            // Falls back to BillingManager's auth uid when no Firebase user is signed in.
            val userId = FirebaseAuth.getInstance().currentUser?.uid
                ?: BillingManager.getAuthUid();
            val token = purchasedInfo?.purchase?.purchaseToken ?: ""
            // purchaseTime is in milliseconds and is divided into whole seconds, e.g. 5000 becomes
            // 5. Without a purchase, the current time in milliseconds is used as it is.
            val time = purchasedInfo?.purchase?.purchaseTime?.div(1000)
                ?: System.currentTimeMillis();
            val emilId=FirebaseAuth.getInstance().currentUser?.email;
            if (orderId != null) {
                val purchaseDetails = Purchase2(
                    plan = product_id,
                    amount = amount.toDouble(),
                    currency = currency,
                    bundleName = orderId,
                    identifier = userId,
                    purchaseId = token,
                    purchasedAt = time,
                    email = emilId
                )
                Log.d(paywall.logTag,"purchaseDetails- ${purchaseDetails}")
                val resultHandler = ResultHandler(5)
                // The save runs on Dispatchers.Default in a new scope not bound to the fragment,
                // so this callback returns at once and dismissPaywall below does not wait for it.
                CoroutineScope(Dispatchers.Default).launch {
                    DataLoadCoroutine(purchaseDetails, resultHandler).run()
                }
            } else {
                // Thrown so the catch below records the missing identifier in Crashlytics and
                // analytics instead of saving.
                throw IllegalArgumentException("BundleName must not be null")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
            AnalyticsHelper.logError(paywall.logTag, "Save Purchase API Error: ${e.message}")
        }
        // Dismisses whether or not the purchase record was submitted.
        paywall.dismissPaywall()
    }

    override fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context) {
        AnalyticsHelper.logEvent("event_subs_adapty_product_purchase_failure", mapOf(Pair("productName", product.vendorProductId), Pair("placementId", this.paywall.placementId), Pair("error", error.message)))
        Log.d(paywall.logTag,"onPurchaseFailure")
    }

    override fun onPurchaseCanceled(product: AdaptyPaywallProduct, context: Context) {
        Log.d(paywall.logTag,"onPurchaseCanceled.")
    }

    override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
        when (action) {
            AdaptyUI.Action.Close -> {
                AnalyticsHelper.logEvent("event_app_paywall_cross_clicked", null)
                // An interstitial is shown only when the paywall has a callback set; the paywall
                // is dismissed either way.
                if(this.paywall.paywallCallback!=null){
                    AdHelper.showInterstitial("paywall_dismissed_${this.paywall.placementId}", null)
                }
                this.paywall.dismissPaywall()
            }
            is AdaptyUI.Action.OpenUrl -> {
                // Opens the URL in an external viewer. If no app can handle it, startActivity
                // throws and a short toast is shown instead.
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(action.url)
                    paywall.startActivity(i)
                } catch(e: Exception) {
                    Toast.makeText(context, "We are unable to open the link.", Toast.LENGTH_SHORT).show()
                }
            }
            is AdaptyUI.Action.Custom -> {}
        }
    }

    override fun onRestoreStarted(context: Context) {
        Log.d(paywall.logTag,"onRestoreStarted")
    }

    override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
        AnalyticsHelper.logEvent("event_subs_adapty_restore_acknowledged", null)
        // Shows the error toast when there are no access levels, or when "premium" exists but is
        // inactive. When other levels exist without "premium", no toast appears. The paywall is
        // dismissed in every case.
        if (profile.accessLevels.isEmpty()){
            Toast.makeText(context,context.getString(R.string.restore_error), Toast.LENGTH_LONG).show()
        }else{
            val premium = profile.accessLevels["premium"]
            if (premium != null) {
                if(!premium.isActive){
                    Toast.makeText(context,context.getString(R.string.restore_error), Toast.LENGTH_LONG).show()
                }
            }
        }
        this.paywall.dismissPaywall()
    }

    override fun onRestoreFailure(error: AdaptyError, context: Context) {
        Log.d(paywall.logTag,"onRestoreFailure")
        // Unlike restore success, failure shows the toast but leaves the paywall open.
        Toast.makeText(context,context.getString(R.string.restore_error), Toast.LENGTH_LONG).show()
    }

    override fun onRenderingError(error: AdaptyError, context: Context) {
        AnalyticsHelper.logEvent("event_subs_adapty_product_rendering_failure", mapOf(Pair("error", error.message)))
    }

    override fun onAwaitingSubscriptionUpdateParams(
        product: AdaptyPaywallProduct,
        context: Context
    ): AdaptySubscriptionUpdateParameters? {
        // Supplies no subscription update parameters for the selected product.
        return null
    }
}
