/*
 * Handles retrofit responses for the profile screen, with type choosing how. Type 0 reads a
 * subscription status. If the HTTP call succeeded and the body reports active, it sets
 * BillingManager.isA1Pass and saves premium status. It then stores the flag in the preferences
 * store on a background coroutine and logs an analytics event. Any other type treats the response
 * as a purchase-status update: it shows a toast on success and logs the success flag, message and
 * HTTP code.
 */
package app.files.handlers

import app.analytics.AnalyticsHelper
import android.util.Log
import android.widget.Toast
import app.billing2.BillingManager
import androidx.datastore.preferences.core.edit
import com.example.a1pass.retrofit.RetrofitGeneralResponse
import com.brivenia.docreader.ui.fragment.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import billing.SubscriptionStatusResponse as SubscriptionStatus
import app.subscription.PassPreferences

class ProfileResultHandler(
    val fragment: ProfileFragment,
    val type: Int
) : Function1<Response<*>?, Unit> {
    override fun invoke(result: Response<*>?) {
        when (type) {
            0 -> {
                // A null result or an unsuccessful raw response only logs the error body, and
                // nothing is stored.
                if (result != null && result.raw().isSuccessful) {
                    val subscriptionStatus = result.body() as SubscriptionStatus?
                    val a1PassActive = subscriptionStatus?.isActive ?: false
                    Log.d("ProfileFragment", "a1PassActive: $a1PassActive")

                    // Only an active status changes BillingManager; an inactive one leaves its
                    // state alone. The preferences write below still records false in that case.
                    if (a1PassActive) {
                        BillingManager.isA1Pass = true
                        fragment.activity?.let { BillingManager.savePremiumStatus(it) }
                    }

                    Log.e("ProfileFragment", "A1 Pass status: $a1PassActive")
                    // Persists the pass status in the preferences store
                    CoroutineScope(Dispatchers.Default).launch {
                        // The write runs on Dispatchers.Default in a new scope that is not tied to
                        // the fragment. It is skipped if the fragment has no activity by the time
                        // it runs.
                        fragment.activity?.let {
                            with(PassPreferences) { it.preferencesDataStore.edit { p -> p[statusKey] = a1PassActive } }
                        }
                    }

                    val props = HashMap<String, String>()
                    props["isSuccess"] = result.raw().isSuccessful.toString()
                    // With a null body this logs the text "null", while the stored flag above
                    // falls back to false.
                    props["A1PassStatus"] = subscriptionStatus?.isActive.toString()
                    AnalyticsHelper.logEvent("event_app_a1pass_check_status", props)
                } else {
                    Log.e("ProfileFragment", "Failed to get subscription status: ${result?.errorBody()?.string()}")
                }
            }
            else -> {
                val response = result!!.raw()
                if (response.isSuccessful) {
                    Toast.makeText(fragment.activity, "Restore Successful", Toast.LENGTH_SHORT).show()
                }
                val props: HashMap<String, String> = HashMap()
                props["isSuccess"] = response.isSuccessful.toString()
                // A null body or a null message is logged as the text "null".
                props["message"] = ((result.body() as RetrofitGeneralResponse?)?.message).toString()
                props["code"] = response.code.toString()
                AnalyticsHelper.logEvent("event_app_a1pass_update_purchase_status", props)
            }
        }
    }
}
