/*
 * Routes each click on the profile screen to one action, chosen by the type given at construction.
 * The actions are going back, showing the paywall or the purchased-plan sheet, composing a support
 * email, and opening the help page. The rest are the rating sheet, Google sign-in, settings,
 * sign-out and purchase restoration. Branches 1, 5, 6 and 7 log an analytics event first. Several
 * branches read the activity or context only at click time and skip their work when it is null.
 * The sign-in and sign-out branches rely on the fragment's signInLauncher and updateUserUi, so
 * those must be ready before clicks arrive.
 */
package app.files.handlers

import ads.AdConfig
import ads.AdHelper
import app.analytics.AnalyticsHelper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import app.billing2.BillingManager
import androidx.navigation.Navigation
import app.animation.WrappedHolder
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.firebase.ui.auth.AuthUI
import com.google.androidbrowserhelper.trusted.LauncherActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brivenia.billing.PurchasedPlanFragment
import com.brivenia.docreader.ui.fragment.ProfileFragment
import com.brivenia.utilitites.rating.RateAppBottomSheet
import app.files.FileOps
import app.files.FileUtils
import listeners.RateListener
import appbase.InterComState
import app.subscription.BillingManager as PurchaseSyncClient

class ProfileClickListener(
    val fragment: ProfileFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.activity?.let { act ->
                    val nav = Navigation.findNavController(act, R.id.mainNavHost)
                    // No pop is attempted when the host controller has no current destination.
                    // Posting the pop defers it until after this click finishes.
                    if (nav.currentDestination != null) {
                        // Runs the shared navigation task on the main thread
                        Handler(Looper.getMainLooper()).post { nav.popBackStack() }
                    }
                }
            }
            1 -> {
                AnalyticsHelper.logEvent("event_app_profile_screen_premium_clicked", null)
                // Premium users get their purchased plan in a sheet on the parent fragment
                // manager, and no paywall is shown.
                if (InterComState.isPremium) {
                    PurchasedPlanFragment().show(fragment.parentFragmentManager, "")
                } else {
                    fragment.activity?.let { act ->
                        val showPremium = AdConfig.interAfterAdapty
                        // The same placement opens either way. The flag only decides whether
                        // FileUtils is handed to the paywall.
                        if (showPremium) {
                            BillingManager.showPaywall(act, "premium_profile_v1", FileUtils)
                        } else {
                            BillingManager.showPaywall(act, "premium_profile_v1", null)
                        }
                    }
                }
            }
            2 -> {
                val act = fragment.activity
                // The subject combines the app name with the package name in parentheses. Both
                // strings are built before the activity null check, though they are only used when
                // it is present.
                val subject = "[Support] ${fragment.resources.getString(R.string.app_name)} (${fragment.activity?.applicationContext?.packageName})"
                val message = "Support for ${fragment.resources.getString(R.string.app_name)}"
                if (act != null) {
                    // Any exception while starting the mail activity is caught, and the click then
                    // has no visible effect.
                    try {
                        // On Android 11 (API 30) and later, the mailto intent also carries a text
                        // body and goes through a chooser. Earlier versions send only recipient
                        // and subject, straight to startActivity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse("mailto:")
                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@docsapp.example"))
                            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                            intent.putExtra(Intent.EXTRA_TEXT, message)
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            act.startActivity(Intent.createChooser(intent, null))
                        } else {
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse("mailto:")
                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@docsapp.example"))
                            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                            act.startActivity(intent)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            3 -> {
                fragment.context?.let { ctx ->
                    try {
                        // The help page opens through LauncherActivity, with the link as the
                        // intent data, in a new task. Any launch failure is ignored.
                        val supportIntent = Intent(ctx, LauncherActivity::class.java)
                        supportIntent.data = Uri.parse("https://t.me/example_helpdesk")
                        supportIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        ctx.startActivity(supportIntent)
                    } catch (_: Exception) {
                    }
                }
            }
            4 -> {
                val act = fragment.activity
                // The sheet gets the screen name, the current activity (possibly null), true, and
                // a RateListener built from the fragment and 25. It is shown on the parent
                // fragment manager.
                val cb = RateListener(fragment, 25)
                val sheet = RateAppBottomSheet("ProfileScreen", act, true, cb)
                val fm = fragment.parentFragmentManager
                sheet.show(fm, "")
            }
            5 -> {
                AnalyticsHelper.logEvent("event_app_profile_screen_login_clicked", null)
                // Google sign-in through the FirebaseUI flow
                val providers = arrayListOf(AuthUI.IdpConfig.GoogleBuilder().build())
                val signInIntent = AuthUI.getInstance()
                    .createSignInIntentBuilder()
                    .setAvailableProviders(providers)
                    .build()
                // The sign-in result returns through the fragment's signInLauncher, so its outcome
                // is handled there rather than in this listener.
                fragment.signInLauncher.launch(signInIntent)
            }
            6 -> {
                AnalyticsHelper.logEvent("event_app_profile_screen_settings_clicked", null)
                // The interstitial is requested with the same event name before navigating to
                // settings, through FileOps.navigateTo with no arguments.
                AdHelper.showInterstitial("event_app_profile_screen_settings_clicked", null)
                fragment.activity?.let { act -> FileOps.navigateTo(Navigation.findNavController(act, R.id.mainNavHost), R.id.action_profileFragment_to_settingsFragment, null) }
            }
            7 -> {
                AnalyticsHelper.logEvent("event_app_profile_screen_logout_clicked", null)
                // Sign-out happens before updateUserUi, so the refreshed UI reads the signed-out
                // state.
                FirebaseAuth.getInstance().signOut()
                fragment.updateUserUi()
            }
            else -> {
                // Every remaining type restores purchases. A PurchaseSyncClient is built from the
                // context and connected with the fragment wrapped in WrappedHolder. Without a
                // context, nothing is created.
                try {
                    val billingClient: PurchaseSyncClient? = fragment.context?.let { ctx ->
                        PurchaseSyncClient(ctx)
                    }
                    billingClient?.connect(WrappedHolder(fragment))
                } catch (e: Exception) {
                    // Errors from building or connecting the client go to the Crashlytics log and
                    // an analytics error event, and never reach the click caller.
                    FirebaseCrashlytics.getInstance().log(e.message.toString())
                    AnalyticsHelper.logError("ProfileFragment", "Sync Purchase Restoration API Error: ${e.message}")
                }
            }
        }
    }
}
