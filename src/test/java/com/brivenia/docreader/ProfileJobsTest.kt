package com.brivenia.docreader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.fragment.DeleteAccountFragment
import com.brivenia.docreader.ui.fragment.ProfileFragment
import com.brivenia.docreader.ui.fragment.SettingsFragment
import com.brivenia.utilitites.LanguageActivity
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
    private val top: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    private fun idle(until: () -> Boolean = { false }) {
        repeat(100) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) } }
    }

    private fun tap(id: Int) = top.requireView().findViewById<View>(id).performClick().also { idle() }
    private fun text(id: Int) = top.requireView().findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = top.requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Before
    fun openProfile() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false); shadowOf(cm).setActiveNetworkInfo(null) // offline: no interstitials
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { activity.findViewById<View>(R.id.ic_profile) != null }
        activity.findViewById<View>(R.id.ic_profile).performClick()
        idle { top is ProfileFragment }
    }

    @After
    fun reset() {
        FirebaseAuth.getInstance().signOut()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /** Taps sign-in and runs the sign-in flow the profile starts, handing its answer back. */
    private fun signIn() {
        (top.requireView().findViewById<ViewGroup>(R.id.login_btn).getChildAt(0)).performClick() // its inner button
        val request = shadowOf(activity).nextStartedActivityForResult
        val flow = Robolectric.buildActivity(Class.forName(request.intent.component!!.className).asSubclass(Activity::class.java), request.intent).setup().get()
        shadowOf(activity).receiveResult(request.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        idle()
    }

    @Test
    fun signInThenOutChangesTheProfile() {
        assertEquals(app.getString(R.string.guest_user), text(R.id.user_name))
        assertTrue(shown(R.id.login_btn) && !shown(R.id.logout_tv))
        signIn()
        assertEquals("Sample User", text(R.id.user_name))
        assertTrue(!shown(R.id.login_btn) && shown(R.id.logout_tv))
        tap(R.id.logout_tv)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(app.getString(R.string.guest_user), text(R.id.user_name))
        assertTrue(shown(R.id.login_btn) && !shown(R.id.logout_tv))
    }

    @Test
    fun contactOpensAnEmailAndTelegramThroughTheBrowserHelper() {
        tap(R.id.email_us)
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@docsapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        tap(R.id.telegram)
        assertEquals("https://t.me/example_helpdesk", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun rateSheetSendsTheChoiceItImpliesAndThanks() {
        tap(R.id.rate_us)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val v = sheet.requireView()
        v.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        v.findViewById<View>(R.id.submitRating).performClick()
        idle()
        assertEquals("market://details?id=" + app.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(app.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsLanguageRowChangesTheAppsLanguage() {
        tap(R.id.settings)
        assertTrue(top is SettingsFragment)
        tap(R.id.language_button)
        val intent = shadowOf(activity).nextStartedActivity
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        idle()
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 720, 2000)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        language.findViewById<View>(R.id.done).performClick()
        idle()
        assertTrue(language.isFinishing)
        assertNull(shadowOf(language).nextStartedActivity) // back to the settings, no new main screen
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        var saved: String? = null
        repeat(100) { if (saved == null) { Thread.sleep(20); saved = runBlocking { language.dataStore.data.first()[stringPreferencesKey("selectedLanguage")] } } }
        assertEquals("es", saved)
    }

    @Test
    fun deleteAccountNeedsAReasonThenSignsOutAndReturns() {
        signIn()
        tap(R.id.settings)
        assertTrue(shown(R.id.account_deletion_button))
        tap(R.id.account_deletion_button)
        assertTrue(top is DeleteAccountFragment)
        tap(R.id.btnDelete)
        assertEquals(app.getString(R.string.please_select_a_reason_before_confirming_deletion), ShadowToast.getTextOfLatestToast())
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        tap(R.id.reasonAds)
        tap(R.id.btnDelete)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(app.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast())
        assertTrue(top is SettingsFragment)
        assertTrue(!shown(R.id.account_deletion_button))
    }
}
