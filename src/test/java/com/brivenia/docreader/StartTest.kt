/*
 * Drives app start-up under Robolectric. It covers how the splash routes to the language screen or
 * the main screen depending on network state, the onboarding flag and a loaded app-open ad. It
 * checks that a document opened from another app reaches the main screen, that the language choice
 * is stored and applied, and that the main screen's tabs and back handling work. Network state is
 * faked through the ConnectivityManager shadow. Onboarding is marked done through the shared
 * preferences named after the app_name string. Tests that change global singletons restore them in
 * finally.
 */
package com.brivenia.docreader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ads.AdConfig
import ads.AdsApplicationBase
import ads.nativead.AppOpenAdManager
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.activity.SplashActivity
import com.brivenia.docreader.ui.fragment.MainFragment
import com.brivenia.new_xls.NewXlsApplication
import com.brivenia.utilitites.LanguageActivity
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import utils.ConsentGate

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val cm get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun idle(ms: Long = 0) {
        // Runs 40 rounds, each advancing the looper clock by ms/40 + 10 ms and sleeping 5 ms so
        // background threads can post. For example, idle(13_000) advances 40 × 335 = 13,400 ms,
        // and idle() advances 400 ms.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms / 40 + 10)); Thread.sleep(5) }
    }

    @org.junit.Before
    fun mountStorage() {
        // Adds an sdcard directory and marks it mounted, so code that reads external storage sees
        // a usable volume.
        val sd = org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(sd.toPath())
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
    }

    /**
     * Turns off the default network and clears the active network info, so the app sees no
     * connection.
     */
    private fun offline() = shadowOf(cm).setDefaultNetworkActive(false).also { shadowOf(cm).setActiveNetworkInfo(null) }

    private fun onlineAfterOnboarding() {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network Wi-Fi transport, so the app sees itself as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Setting onBoardingStatus lets the splash skip the first-run language screen.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putBoolean("onBoardingStatus", true).commit()
    }

    private fun startSplash(): SplashActivity {
        // setup() runs create, start and resume before the looper is drained.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        return splash
    }

    @Test
    fun processStartKeepsTheCurrentActivity() {
        assertTrue(app is NewXlsApplication)
        offline()
        // Stops after start() without resuming, which shows the current activity is already
        // tracked once start has run.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().get()
        assertEquals(splash, AdsApplicationBase.currentActivity)
    }

    @Test
    fun offlineSplashRoutesAtOnceToTheLanguageScreenOnFirstRun() {
        offline()
        val splash = startSplash()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertEquals(MainActivity::class.java.name, next.getStringExtra("is_coming_from_language"))
        assertTrue(splash.isFinishing)
        // Offline routing must leave no consent callback pending.
        assertTrue(ConsentGate.callbacks.isEmpty())
    }

    @Test
    fun onlineSplashRoutesToTheMainScreenAfterOnboarding() {
        onlineAfterOnboarding()
        val splash = startSplash()
        // Gives the online splash about 13.4 s of looper time to finish any wait before it routes.
        idle(13_000)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aLoadedAppOpenAdThatMayNotShowLetsTheSplashGoOnAtOnce() {
        onlineAfterOnboarding()
        val ad = object : AppOpenAd {
            override var adEventCallback: AppOpenAdEventCallback? = null
            override fun show(activity: Activity) {}
        }
        // With app-open ads disabled, a loaded ad may not show, so the splash must move on within
        // the 1 s window.
        AdConfig.appOpenEnabled = false
        try {
            val splash = startSplash()
            // The ad arrives only after the splash has started, so the splash has to react to a
            // later emission of adFlow.
            AppOpenAdManager.appOpenAd = ad
            AppOpenAdManager.adFlow.value = ad
            idle(1000)
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        } finally {
            // These are process-wide values and are restored so that later tests start clean.
            AdConfig.appOpenEnabled = true
            AppOpenAdManager.appOpenAd = null
            AppOpenAdManager.adFlow.value = null
        }
    }

    @Test
    fun aDocumentFromAnotherAppResolvesToTheSplashWhichHandsItToTheMainScreen() {
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://mail/attachments/a.xlsx"),
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        // Shows that the manifest routes a spreadsheet VIEW intent to the splash.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        offline()
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putBoolean("onBoardingStatus", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, view).setup().get()
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The document's URI must reach the main screen unchanged.
        assertEquals(view.data, next.data)
    }

    @Test
    fun languageChoiceIsSavedAppliedAndEndsOnboarding() {
        val intent = Intent(app, LanguageActivity::class.java).putExtra("is_coming_from_language", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Laying the list out at 720×2000 binds its view holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 720, 2000)
        // The row at position 3 is expected to hold the Spanish entry.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals("es", activity.selectedLanguage.languageCode)
        activity.findViewById<android.view.View>(R.id.done).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        var stored: String? = null
        // The DataStore write finishes asynchronously, so this polls up to 100 times, 20 ms apart.
        repeat(100) { if (stored == null) { Thread.sleep(20); stored = runBlocking { activity.dataStore.data.first()[stringPreferencesKey("selectedLanguage")] } } }
        assertEquals("es", stored)
        val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        // The onboarding flag is also written asynchronously and gets the same up-to-2 s wait.
        repeat(100) { if (!prefs.getBoolean("onBoardingStatus", false)) Thread.sleep(20) }
        assertTrue(prefs.getBoolean("onBoardingStatus", false))
    }

    @Test
    fun languageScreenStartsOnTheStoredLanguage() {
        // This activity is only created so its dataStore can hold "fr" before the second activity
        // launches and reads it.
        val first = Robolectric.buildActivity(LanguageActivity::class.java).create().get()
        runBlocking { first.dataStore.edit { it[stringPreferencesKey("selectedLanguage")] = "fr" } }
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Idles until the stored language code has been loaded, for up to 100 rounds.
        repeat(100) { if (activity.languageCode == null) idle() }
        assertEquals("fr", activity.selectedLanguage.languageCode)
    }

    @Test
    fun mainScreenOpensEachTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Tabs live two hosts deep: the activity's mainNavHost shows MainFragment, and
        // MainFragment's nested navHostFragment holds the tab destinations.
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        val nested = main.childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Home is visited last, so the loop ends back on the start tab.
        for (tab in listOf(R.id.toolsFragment, R.id.searchFragment, R.id.filesFragment, R.id.homeFragment)) {
            bottomNav.selectedItemId = tab
            idle()
            assertEquals(tab, nested.navController.currentDestination!!.id)
            // Each tab must have a created view, not just a navigation destination.
            assertNotNull(nested.childFragmentManager.primaryNavigationFragment!!.view)
        }
        assertNotNull(activity.findViewById<FragmentContainerView>(R.id.navHostFragment))
    }

    @Test
    fun backOnAnotherTabReturnsToHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNav.selectedItemId = R.id.searchFragment
        idle()
        // Back on a tab other than home should switch to home instead of closing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.homeFragment, bottomNav.selectedItemId)
        assertFalse(activity.isFinishing)
    }
}
