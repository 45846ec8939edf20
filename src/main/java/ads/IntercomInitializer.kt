/*
 * Runs startup for the app object in a fixed order: app bootstrap, AppMetrica analytics, then
 * Intercom with its key and id taken from string resources. Intercom's launcher is hidden, and the
 * Firebase uid is logged in as an identified user.
 */
package ads

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

import app.analytics.AnalyticsHelper

import bootstrap.AppBootstrap

import app.startup.DispatchingProvider

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntercomInitializer(private val activity: AdsApplicationBase) {

    suspend fun initialize() {
        try {
            AppBootstrap.initialize(activity)

            AnalyticsHelper.initializeAppMetrica(activity)

            Intercom.initialize(
                activity,
                activity.getString(R.string.intercom_api_key),
                activity.getString(R.string.intercom_app_id)
            )

            Intercom.setLogLevel(3)
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)

            val firebaseUid = AnalyticsHelper.getFirebaseUid()
            val registration = Registration.create()
            val userRegistration = registration.withUserId(firebaseUid)

            val intercomClient = Intercom.client()
            intercomClient.loginIdentifiedUser(userRegistration, DispatchingProvider(4))

        } catch (e: Exception) {
            // Any Exception from any step skips the remaining steps and runs AdsInitLambda with
            // the app object on the main dispatcher.
            withContext(Dispatchers.Main) { AdsInitLambda(activity, null).invoke(this, null) }
        }
    }
}
