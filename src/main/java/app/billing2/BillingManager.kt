package app.billing2

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.FragmentActivity
import app.subscription.PassPreferences
import app.subscription.PassPreferences.preferencesDataStore
import com.adapty.models.AdaptyProfile
import com.google.firebase.auth.FirebaseUser
import java.util.PriorityQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Premium hub (also imported as billing.BillingManager). Adapty is not served here, so this is a plain stand-in:
 * no paywall is shown or preloaded and the state stays unpaid unless a caller sets isAuthReady/isA1Pass and
 * calls savePremiumStatus.
 */
object BillingManager {
    val pendingPlacements = PriorityQueue<IdWithPriority>()
    var currentPlacement: IdWithPriority? = null
    val premiumFlow = MutableSharedFlow<Boolean>()
    var accessLevel: AdaptyProfile.AccessLevel? = null
    var cachedUser: FirebaseUser? = null
    var isAuthReady = false
    var isA1Pass = false

    fun savePremiumStatus(context: Context) {
        val premium = isAuthReady || isA1Pass
        PremiumStatus.isPremium.value = premium
        CoroutineScope(Dispatchers.IO).launch { context.preferencesDataStore.edit { it[PassPreferences.isPremiumKey] = premium } }
    }

    fun showPaywall(activity: FragmentActivity, placementId: String, callback: Any?) {}

    fun preloadPaywall(context: Context, placementId: String, loadAfterPreload: Boolean) {}

    fun initAdapty(application: Application) {}
}
