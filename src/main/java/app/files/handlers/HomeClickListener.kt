/*
 * Handles taps on MainFragment's home controls, using the type fixed at construction to pick the
 * action. Each branch logs an analytics event first. It then opens the tools sheet, the profile
 * screen, the plan or paywall, Intercom help, or the banner paywall.
 */
package app.files.handlers

import android.view.View
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.billing.PurchasedPlanFragment
import com.brivenia.docreader.ui.bottomSheet.HomeToolsBottomSheet
import com.brivenia.docreader.ui.fragment.MainFragment
import io.intercom.android.sdk.Intercom
import ads.AdConfig
import ads.AdHelper
import app.analytics.AnalyticsHelper
import app.billing2.BillingManager
import app.files.FileOps
import app.files.FileUtils
import appbase.InterComState
import androidx.navigation.Navigation

class HomeClickListener(private val f: MainFragment, private val type: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		when (type) {
			0 -> {
				AnalyticsHelper.logEvent("event_app_home_screen_fab_clicked", null)
				HomeToolsBottomSheet().show(f.parentFragmentManager, "")
			}
			1 -> {
				AnalyticsHelper.logEvent("event_app_home_screen_profile_clicked", null)
				// An interstitial keyed to the same event name is requested before navigating to
				// the profile.
				AdHelper.showInterstitial("event_app_home_screen_profile_clicked", null)
				// Navigation happens only while the fragment is attached to an activity. Otherwise
				// the tap is logged and nothing else happens.
				f.activity?.let { activity -> FileOps.navigateTo(Navigation.findNavController(activity, R.id.mainNavHost), R.id.action_mainFragment_to_profileFragment) }
			}
			2 -> {
				AnalyticsHelper.logEvent("event_app_home_screen_crown_clicked", null)
				// Purchasers see their plan and everyone else gets the paywall. FileUtils
				// is passed only when interAfterAdapty is set.
				if (InterComState.isPurchased) { PurchasedPlanFragment().show(f.parentFragmentManager, "") } else { BillingManager.showPaywall(f.requireActivity(), "crown_android_v1", if (1 == 1 && AdConfig.interAfterAdapty) FileUtils else null) }
			}
			3 -> {
				AnalyticsHelper.logEvent("event_app_home_screen_help_clicked", null)
				// Intercom is presented only while the fragment still has a context.
				if (f.context != null) { Intercom.client().present() }
			}
			else -> {
				// Every type outside 0 to 3 is handled as a premium banner tap and opens the
				// paywall under its own placement.
				AnalyticsHelper.logEvent("event_app_home_screen_premium_banner_clicked", null)
				BillingManager.showPaywall(f.requireActivity(), "pending_purchase_home_banner_v1", if (1 == 1 && AdConfig.interAfterAdapty) FileUtils else null)
			}
		}
	}
}
