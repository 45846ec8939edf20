package app.billing2

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.FragmentActivity
import app.subscription.PassPreferences
import app.subscription.PassPreferences.preferencesDataStore
import app.billing.PremiumStatusListener
import com.adapty.Adapty
import com.brivenia.billing.PaywallFragment
import kotlinx.coroutines.flow.first
import com.adapty.models.AdaptyProfile
import com.google.firebase.auth.FirebaseUser
import java.util.PriorityQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Premium hub (also imported as billing.BillingManager). Adapty is a plain stand-in here (unpaid profile), so the
 * state stays unpaid unless a caller sets isAuthReady/isA1Pass and calls savePremiumStatus.
 */
object BillingManager {
    val pendingPlacements = PriorityQueue<IdWithPriority>()
    var currentPlacement: IdWithPriority? = null
    val premiumFlow = MutableSharedFlow<Boolean>()
    val profileFlow = MutableSharedFlow<Boolean>()
    var attempt = 0
    var accessLevel: AdaptyProfile.AccessLevel? = null
    var cachedUser: FirebaseUser? = null
    var isAuthReady = false
    var isA1Pass = false

    fun savePremiumStatus(context: Context) {
        val premium = isAuthReady || isA1Pass
        PremiumStatus.isPremium.value = premium
        CoroutineScope(Dispatchers.IO).launch { context.preferencesDataStore.edit { it[PassPreferences.isPremiumKey] = premium } }
    }

    suspend fun loadPremiumStatusFromDataStore(context: Context) {
        isAuthReady = context.preferencesDataStore.data.first()[PassPreferences.isPremiumKey] ?: false
        savePremiumStatus(context)
    }

    fun getAuthUid(): String = cachedUser?.uid ?: ""

    // Hands Firebase's app instance id to Adapty; neither SDK is served here.
    fun fetchAppInstanceId(context: Context) {}

    /** A placement not preloaded yet is loaded first and shown as soon as it arrives. */
    fun showPaywall(activity: FragmentActivity, placementId: String, callback: Any?) {
        if (PaywallCache.entries.first { it.placementId == placementId }.paywallConfig == null) preloadPaywall(activity, placementId, true)
        PaywallFragment(placementId, callback).show(activity.supportFragmentManager, "PaywallFragment")
    }

    fun preloadPaywall(context: Context, placementId: String, loadAfterPreload: Boolean) {
        Adapty.getPaywall(placementId, PaywallLoadCallback(0, placementId, loadAfterPreload))
    }

    fun initAdapty(application: Application) {
        Adapty.activate(application, "")
        val listener = PremiumStatusListener(application)
        Adapty.setOnProfileUpdatedListener(listener)
        Adapty.getProfile(listener)
        CoroutineScope(Dispatchers.IO).launch { AdaptyPreloadRunner(application).run() }
    }
}
