/*
 * Takes the billing client's reply to a purchases query and either forwards each purchase token
 * through listener or shows the restore error.
 */
package app.web

import android.widget.Toast
import app.animation.WrappedHolder
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.brivenia.docreader.ui.fragment.ProfileFragment

/** Kind 10: the restore's subscription query. Each subscription found goes to the A1 Pass server; none found is said. */
class WebMessagePortHolder(private val listener: WrappedHolder, private val kind: Int) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Response code 0 is OK; an OK reply with no purchases also takes the error branch.
        if (billingResult.responseCode == 0 && purchases.isNotEmpty()) {
            purchases.forEach { listener.sendPurchaseDetails(it.purchaseToken) }
        } else {
            // wrapped must be a ProfileFragment; once it is detached, no message is shown.
            val activity = (listener.wrapped as ProfileFragment).activity ?: return
            // The toast is posted to the UI thread, whatever thread delivers the reply.
            activity.runOnUiThread { Toast.makeText(activity, R.string.restore_error, Toast.LENGTH_LONG).show() }
        }
    }
}
