/*
 * Answers Adapty profile updates and profile fetch results by setting BillingManager's premium
 * state from the "premium" access level and saving it with the context. When Adapty reports an
 * error, it loads the saved status instead. The same object is also a SupportSQLiteOpenHelper
 * factory that opens databases in the no-backup directory, and a Play services failure listener
 * that retries fetchAppInstanceId while BillingManager.attempt allows.
 */
package app.billing

import android.content.Context
import android.util.Log

import com.adapty.listeners.OnProfileUpdatedListener
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.google.android.gms.tasks.OnFailureListener

import app.billing2.BillingManager
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.HashMap

class PremiumStatusListener(private val context: Context) :
    OnProfileUpdatedListener,
    ResultCallback<AdaptyProfile>,
    OnFailureListener,
    OpenHelperFactory {

    private companion object {
        const val TAG = "AdaptyUseCase"
    }

    override fun onResult(result: AdaptyResult<AdaptyProfile>) {
        when (result) {
            is AdaptyResult.Success -> {
                val profile = result.value
                // A missing key and an inactive level both take the else branch, which clears
                // isAuthReady but leaves accessLevel as it was.
                if (profile.accessLevels["premium"]?.isActive == true) {
                    BillingManager.accessLevel = profile.accessLevels["premium"]
                    BillingManager.isAuthReady = true
                    BillingManager.savePremiumStatus(context)
                } else {
                    BillingManager.isAuthReady = false
                    BillingManager.savePremiumStatus(context)
                }
                Log.d(TAG, "checkUserPremiumStatus: Got Premium status from Adapty")
            }
            is AdaptyResult.Error -> {
                val adaptyError = result.error
                // Falls back to the premium status stored locally
                CoroutineScope(Dispatchers.IO).launch {
                    BillingManager.loadPremiumStatusFromDataStore(context)
                }
                Log.d(TAG, "checkUserPremiumStatus: Got Premium status from DataStore. Because of Adapty's error " + adaptyError)
            }
        }
    }

    override fun create(configuration: DatabaseConfiguration): OpenHelper {
        val callback = configuration.callback
        val name = configuration.name
        // A null or empty name makes require throw IllegalArgumentException.
        require(!name.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // Builds a new configuration that keeps only the name and callback from the one passed in,
        // then adds the no-backup directory and allows data loss on recovery.
        return FrameworkSQLiteOpenHelperFactory().create(
            DatabaseConfiguration.builder(context).name(name).callback(callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build()
        )
    }

    override fun onProfileReceived(profile: AdaptyProfile) {
        // Applies the same premium check and save as the Success case in onResult.
        if (profile.accessLevels["premium"]?.isActive == true) {
            BillingManager.accessLevel = profile.accessLevels["premium"]
            BillingManager.isAuthReady = true
            BillingManager.savePremiumStatus(context)
        } else {
            BillingManager.isAuthReady = false
            BillingManager.savePremiumStatus(context)
        }
    }

    override fun onFailure(it: Exception) {
        Log.e(TAG, "Firebaes App Instance ID Fetched Failed: " + it.message.toString())
        HashMap<String, String>().put("failedCount", BillingManager.attempt.toString())
        // Retries while attempt is at most 3: at 3 it becomes 4 and fetches once more, and from 4
        // on nothing happens.
        if (BillingManager.attempt <= 3) {
            BillingManager.attempt = BillingManager.attempt + 1
            BillingManager.fetchAppInstanceId(context)
        }
    }
}
