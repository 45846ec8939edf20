/*
 * Reports analytics events to AppMetrica and Firebase, and at startup configures AppMetrica with a
 * Firebase user id, then updates state reached through n, i0_2 and d_2. getFirebaseUid returns the
 * signed-in user, or starts an anonymous sign-in and polls cachedUser until AuthCompleteListener
 * with kind 0 fills it from the sign-in callback. firebaseAnalytics stays null until
 * initializeAppMetrica runs, so events logged before that go to AppMetrica only. logEvent keeps
 * events whose logging threw in pendingEvents and resends them, oldest first, before the next
 * event.
 */
package app.analytics

import app.collection.d0_2
import app.collection.i0_2
import app.collection.n
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import nd.d_2
import belvera.a_2

object AnalyticsHelper {
    /**
     * Null until initializeAppMetrica assigns it; while null, logEvent skips Firebase without
     * error.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Events whose logging threw, kept in arrival order; the parameter map may be null.
     */
    val pendingEvents = mutableListOf<Pair<String, Map<String, String>?>>()

    /**
     * Written here from currentUser or by AuthCompleteListener's callback; the poll in
     * fetchUserWithTimeout ends as soon as it is non-null.
     */
    var cachedUser: FirebaseUser? = null

    fun getFirebaseUid(): String {
        val auth = FirebaseAuth.getInstance()
        // When no user is signed in yet, this blocks the calling thread for up to about 3 seconds.
        cachedUser = auth.currentUser ?: fetchUserWithTimeout(auth, System.currentTimeMillis())
        Log.d("FirebaseAuth", "AppMetrica FirebaseAuth uid: ${cachedUser?.let { it.uid }} ")
        // Without a user, this returns an empty string.
        return cachedUser?.uid ?: ""
    }

    /**
     * Starts anonymous sign-in with a listener of kind 0, then sleeps in 50 ms steps until
     * cachedUser is set or 3000 ms have passed since startTime; if the callback lands at 420 ms
     * the loop exits on its next check, otherwise cachedUser is returned while still null.
     */
    fun fetchUserWithTimeout(initialAuth: FirebaseAuth, startTime: Long): FirebaseUser? {
        initialAuth.signInAnonymously().addOnCompleteListener(app.analytics.AuthCompleteListener(initialAuth, startTime, 0))
        Log.d("FirebaseAuth", "AppMetrica FirebaseAuth result before while: $cachedUser")
        while (cachedUser == null && System.currentTimeMillis() - startTime < 3000) {
            Thread.sleep(50)
        }

        return cachedUser
    }


    fun initializeAppMetrica(application: Application) {

        // getFirebaseUid runs here and again for setUserProfileID, so each call may wait for
        // sign-in on its own; if sign-in has not finished, an empty id is used.
        val config = AppMetricaConfig.newConfigBuilder(application.getString(R.string.app_metrica_key))
            .withLogs()
            .withCrashReporting(true)
            .withNativeCrashReporting(true)
            .withAppOpenTrackingEnabled(true)
            .withLocationTracking(false)
            .withUserProfileID(getFirebaseUid())
            .build()
        AppMetrica.activate(application.applicationContext, config)
        // Assigned before the logEvent call below so the initialization event also reaches
        // Firebase.
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        AppMetrica.setDataSendingEnabled(true)
        AppMetrica.setUserProfileID(getFirebaseUid())
        Log.d("TrackEvents", "initializeAppMetrica: Done.")
        AppMetrica.enableActivityAutoTracking(application)
        // This first call also flushes any events queued in pendingEvents before initialization.
        logEvent("event_app_appmetrica_initialized", null)
        AppMetrica.getDeviceId(application)

        synchronized(n::class.java) {
            n.h(application)
        }
        // Adds APP_EVENTS logging, plus the debug warning level when debug info is already on
        val loggingBehaviors = n.b
        synchronized(loggingBehaviors) {
            loggingBehaviors.add(d0_2.APP_EVENTS)
            if (loggingBehaviors.contains(d0_2.GRAPH_API_DEBUG_INFO)) {
                if (!loggingBehaviors.contains(d0_2.GRAPH_API_DEBUG_WARNING)) {
                    loggingBehaviors.add(d0_2.GRAPH_API_DEBUG_WARNING)
                }
            }
        }
        // Updates an SDK user setting; failures go to the SDK's crash handler
        if (!a_2.b(i0_2::class.java)) {
            try {
                val setting = i0_2.e
                setting.c = true
                setting.d = System.currentTimeMillis()
                if (i0_2.b.get()) {
                    i0_2.a.m(setting)
                } else {
                    i0_2.a.e()
                }
            } catch (e: Throwable) {
                a_2.a(e, i0_2::class.java)
            }
        }
        d_2.c(n.a() as Application, n.b())
        Log.d("FacebookSdk", "FacebookSdk.isFullyInitialized() = ${n.l.get()}")
    }

    /**
     * initError becomes the unique_identifier parameter and s becomes msg of a single event named
     * error.
     */
    fun logError(initError: String, s: String) {
        logEvent(
            "error",
            hashMapOf("msg" to s, "unique_identifier" to initError)
        )
    }

    @JvmStatic
    fun logEvent(name: String, obj: Map<String, String>?) {
        // Pending events are sent and removed one at a time, so if one throws, the ones already
        // sent stay removed, the failing one stays at the head, and the current event is appended
        // after it.
        try {

            if (pendingEvents.isNotEmpty()) {
                val eventsIterator = pendingEvents.iterator()
                while (eventsIterator.hasNext()) {
                    val (pendingName, pendingParams) = eventsIterator.next()
                    sendEvent(pendingName, pendingParams)
                    eventsIterator.remove()
                }
            }
            sendEvent(name, obj)
            // A null map gives an empty Bundle; every value is stored as a string.
            val bundle = Bundle().apply { obj?.forEach { (k, v) -> putString(k, v) } }
            firebaseAnalytics?.logEvent(name, bundle)
        } catch (e: Exception) {
            pendingEvents.add(Pair(name, obj))
            Log.d("TrackEvents", "Event logging failed: ${e.message}")
        }
    }

    /**
     * Reports to AppMetrica only; logEvent adds the Firebase call.
     */
    fun sendEvent(name: String, obj: Map<String, String>?) {
        Log.d("TrackEvents", "event- $name *with* params- $obj")
        AppMetrica.reportEvent(name, obj)
    }

}
