package ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.billing2.BillingManager
import app.billing2.PremiumStatus
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.MainActivity
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import io.intercom.android.sdk.Intercom
import java.time.Duration
import java.util.concurrent.Callable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5) }

    private fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun setPremium(premium: Boolean) {
        BillingManager.isAuthReady = premium
        BillingManager.savePremiumStatus(app)
        idle()
    }

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    @Before
    @After
    fun reset() {
        setPremium(false)
        InterstitialAd.fill = false
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.lastShownTime = 0
        AdHelper.admobInitialized = false
    }

    @Test
    fun actionBehindAnInterstitialRunsWithNoAdAndAfterAShownAd() {
        startMain()
        var runs = 0
        val action = Callable<Void> { runs++; null }
        AdHelper.showInterstitial("test", action) // offline: no ad
        assertEquals(1, runs)

        online()
        InterstitialAd.fill = true
        InterstitialAdManager.clickCount = AdConfig.interClickCount
        AdHelper.showInterstitial("test", action) // none loaded yet: runs at once, then one loads
        assertEquals(2, runs)
        val ad = InterstitialAdManager.interstitialAd
        assertTrue(ad != null)
        AdHelper.showInterstitial("test", action) // shown, closed: the action runs then
        assertEquals(3, runs)
        assertNotEquals(0L, InterstitialAdManager.lastShownTime)
        assertTrue(InterstitialAdManager.interstitialAd !== ad)
    }

    @Test
    fun premiumUserGetsNoBanner() {
        online()
        AdHelper.admobInitialized = true
        setPremium(true)
        assertEquals(View.GONE, startMain().findViewById<View>(R.id.marginTop).visibility)
        setPremium(false)
        System.err.println("DBG fg=" + AdsApplicationBase.isInForeground + " prem=" + PremiumStatus.isPremium.value + " init=" + AdHelper.admobInitialized + " banner=" + AdConfig.bannerEnabled + " sdk=" + AdConfig.sdkEnabled)
        assertEquals(View.VISIBLE, startMain().findViewById<View>(R.id.marginTop).visibility)
    }

    @Test
    fun backOnTheMainScreenShowsTheExitDialogAndHelpOpensTheMessenger() {
        val activity = startMain()
        assertEquals(false, Intercom.client().userAttributes!!.customAttributes["is_pro"])
        val opened = Intercom.client().presentCount
        activity.findViewById<View>(R.id.ic_help).performClick()
        assertEquals(opened + 1, Intercom.client().presentCount)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.cancel).performClick()
        idle()
        assertFalse(dialog.isShowing || activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit).performClick()
        assertTrue(activity.isFinishing)
    }
}
