package com.brivenia.docreader

import a1passserver.A1PassServer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.animation.WrappedHolder
import app.billing2.BillingManager
import app.subscription.SubscriptionStatusLoader
import billing.SubscriptionStatusResponse
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.adapty.models.AdaptyProfile
import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.fragment.ProfileFragment
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment

    private fun idle(until: () -> Boolean = { false }) {
        repeat(100) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) } }
    }

    private fun setPremium(premium: Boolean) {
        BillingManager.isAuthReady = premium
        BillingManager.savePremiumStatus(app)
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { activity.findViewById<View>(R.id.proTool1) != null }
    }

    private fun proBadges() = listOf(R.id.proTool1, R.id.proTool2, R.id.proTool3).map { activity.findViewById<View>(it).visibility }

    private fun dialog() = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
        ?: activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    private fun tapText(root: View, text: String) =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first().performClick()

    @Before
    @After
    fun unpaid() = setPremium(false)

    @Test
    fun unpaidUserSeesProBadgesAndTheCrownOpensThePaywallWhichCloses() {
        start()
        assertEquals(List(3) { View.VISIBLE }, proBadges())
        activity.findViewById<View>(R.id.ic_crown).performClick()
        idle { dialog()?.view != null }
        val paywall = dialog()!!
        assertEquals("PaywallFragment", paywall.javaClass.simpleName)
        tapText(paywall.requireView(), "Close")
        idle { dialog() == null }
        assertNull(dialog())
    }

    @Test
    fun premiumHidesProBadgesAndTheCrownOpensThePlanScreen() {
        setPremium(true)
        BillingManager.accessLevel = AdaptyProfile.AccessLevel("premium_yearly", "2030-01-31T10:00:00Z", true)
        start()
        assertEquals(List(3) { View.GONE }, proBadges())
        activity.findViewById<View>(R.id.ic_crown).performClick()
        idle { dialog()?.view != null }
        val plan = dialog()!!.requireView()
        assertEquals("Yearly Plan", plan.findViewById<TextView>(R.id.planName).text.toString())
        assertEquals("2030-01-31", plan.findViewById<TextView>(R.id.subsEnd).text.toString())
    }

    private fun openProfile(): ProfileFragment {
        start()
        activity.findViewById<View>(R.id.ic_profile).performClick()
        idle { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        return host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    @Test
    fun restoreWithNoPurchasesSaysNothingWasFound() {
        val profile = openProfile()
        profile.requireView().findViewById<View>(R.id.restore_a1pass).performClick()
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.restore_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSubscriptionServerAnswersNotSubscribedAndTakesTheRestoreRecord() {
        val server = A1PassServer(0)
        System.setProperty("a1pass.baseUrl", server.baseUrl())
        try {
            var status: Response<*>? = null
            CoroutineScope(Dispatchers.IO).launch { SubscriptionStatusLoader("user@example.com") { status = it }.load() }
            idle { status != null }
            assertEquals(false, (status!!.body() as SubscriptionStatusResponse).isActive)

            WrappedHolder(openProfile()).sendPurchaseDetails("token-1")
            idle { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Restore Successful", ShadowToast.getTextOfLatestToast())
            assertTrue(server.records.single().startsWith("/a1pass/sync-purchase-restoration {"))
            assertTrue(server.records.single().contains("\"purchaseId\":\"token-1\""))
        } finally {
            server.stop()
            System.clearProperty("a1pass.baseUrl")
        }
    }
}
