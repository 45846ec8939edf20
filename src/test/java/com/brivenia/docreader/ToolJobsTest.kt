/*
 * Exercises the tool entry points of the main screen while offline. It covers the tools tab list,
 * the print picker, the PRO gate and paywall, the gate surviving recreation, the premium path that
 * creates blank documents, the all-tools web list, and the plus-button sheet. Each test starts a
 * fresh MainActivity and waits for the bottom navigation. host and top are getters that read
 * through the current activity, so they keep working after recreation. The premium flag is global
 * and is reset after every test.
 */
package com.brivenia.docreader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing2.PremiumStatus
import app.documents.FileViewModel
import app.ui.FilePrintAdapter
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.bottomSheet.HomeToolsBottomSheet
import com.brivenia.docreader.ui.dialog.ProToolDialog
import com.brivenia.docreader.ui.fragment.AllFilesFragment
import com.brivenia.docreader.ui.fragment.AllToolsFragment
import com.brivenia.editorSDK.CustomEditorActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.androidbrowserhelper.trusted.LauncherActivity
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ToolJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var screen: ActivityController<MainActivity>
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
    private val top get() = host.childFragmentManager.primaryNavigationFragment!!

    private fun idle(until: () -> Boolean = { false }) {
        // Runs up to 100 rounds of 20 ms looper time plus a 10 ms sleep. Once until() is true,
        // later rounds only re-check it, so the longest wait is about 3 s of wall time.
        repeat(100) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) } }
    }

    /**
     * Dialogs can be attached to the nav host's child manager or to the activity, so both are
     * searched and the last DialogFragment is returned.
     */
    private fun dialog() = (host.childFragmentManager.fragments + activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().lastOrNull()

    @Before
    fun start() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false); shadowOf(cm).setActiveNetworkInfo(null) // offline: no interstitials
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard") // a mounted device storage
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = screen.get()
        // Waits until the bottom navigation has been inflated.
        idle { activity.findViewById<View>(R.id.bottomNavigationView) != null }
    }

    /**
     * The premium flag is shared state, so it is reset to unpaid after each test.
     */
    @After
    fun unpaid() { PremiumStatus.isPremium.value = false }

    /** Taps row [i] of the tools tab's list. */
    private fun tapTool(i: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.toolsFragment
        idle { activity.findViewById<View>(R.id.rvToolsList) != null }
        val list = activity.findViewById<RecyclerView>(R.id.rvToolsList)
        // A 720×4000 layout binds every row. At least 11 rows are required because the tests tap
        // rows up to index 10.
        list.measure(0, 0); list.layout(0, 0, 720, 4000)
        assertTrue(list.adapter!!.itemCount >= 11)
        list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    @Test
    fun compressToolOpensTheFileListInToolMode() {
        tapTool(6)
        val files = top as AllFilesFragment
        assertEquals("COMPRESS_PDF", files.requireArguments().getString("is_coming_from_tools"))
        // Collects any view whose text contains the phrase, which shows the file list has switched
        // to its compress mode.
        val hits = ArrayList<View>().also { files.requireView().findViewsWithText(it, "to Compress", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(hits.isNotEmpty())
    }

    @Test
    @Config(shadows = [FileMenuTest.ShadowPrinter::class])
    fun printToolPrintsThePickedPdf() {
        val pdf = File(app.cacheDir, "picked.pdf").apply { writeBytes(ByteArray(3000) { 7 }) }
        // The printed adapter is cleared so that one captured by an earlier test is not read.
        FileMenuTest.ShadowPrinter.printed = null
        tapTool(10)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("application/pdf", picker.type)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, app.packageName + ".provider", pdf)))
        idle()
        val printed = FileMenuTest.ShadowPrinter.printed as FilePrintAdapter
        // The picked file is expected to be copied into filesDir under the same name, with
        // identical bytes.
        assertEquals(File(app.filesDir, "picked.pdf").path, printed.filePath)
        assertArrayEquals(pdf.readBytes(), File(printed.filePath!!).readBytes())
    }

    @Test
    fun proToolShowsTheProDialogForAnUnpaidUserAndItsTrialOpensThePaywall() {
        tapTool(0)
        idle { dialog()?.view != null }
        val pro = dialog() as ProToolDialog
        assertEquals(app.getString(R.string.create_new_document), pro.requireView().findViewById<TextView>(R.id.title).text.toString())
        pro.requireView().findViewById<View>(R.id.startFreeTrail).performClick()
        // Pressing the trial button must replace the PRO dialog with a dialog whose class is named
        // PaywallFragment.
        idle { dialog()?.javaClass?.simpleName == "PaywallFragment" }
        assertEquals("PaywallFragment", dialog()!!.javaClass.simpleName)
    }

    @Test
    fun theProDialogComesBackWithItsToolWhenTheScreenIsRecreated() {
        tapTool(0)
        idle { dialog()?.view != null }
        // activity is reassigned because host and top read through it.
        activity = screen.recreate().get()
        idle { dialog()?.view != null }
        assertEquals(app.getString(R.string.create_new_document), dialog()!!.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun premiumUserSkipsTheGateAndGetsABlankDocument() {
        PremiumStatus.isPremium.value = true
        tapTool(1) // edit xls: a PRO tool creates a blank sheet
        assertEquals(null, dialog())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CustomEditorActivity::class.java.name, started.component!!.className)
        // The started editor receives a newly created file with the .xls extension.
        assertTrue(started.data!!.path!!.endsWith(".xls"))
    }

    @Test
    fun allToolsListsItsToolsAndAWebToolOpensItsAddressInTheBrowserHelper() {
        // This tile opens the all-tools screen, which must list 10 tools.
        activity.findViewById<View>(R.id.llTool5).performClick()
        idle { top is AllToolsFragment }
        val list = top.requireView().findViewById<ListView>(R.id.appRV)
        assertEquals(10, list.adapter.count)
        // getView builds the row directly, without needing the list to be laid out.
        val row = list.adapter.getView(8, null, list) // Excel to PDF
        row.findViewById<View>(R.id.clickTarget).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, started.component!!.className)
        assertEquals("https://doctools.example/xls-to-pdf", started.dataString)
        // For an unpaid user this tool hits the PRO gate instead of opening.
        top.requireView().findViewById<View>(R.id.docx_to_pdf).performClick()
        idle { dialog() != null }
        assertTrue(dialog() is ProToolDialog)
    }

    @Test
    fun theFabSheetCreatesABlankDocumentThatShowsInTheRecents() {
        activity.findViewById<View>(R.id.fabPlusButton).performClick()
        idle { dialog()?.view != null }
        assertTrue(dialog() is HomeToolsBottomSheet)
        dialog()!!.requireView().findViewById<View>(R.id.docx_button).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CustomEditorActivity::class.java.name, started.component!!.className)
        val file = File(started.data!!.path!!)
        // A .docx file is a zip archive, so finding word/document.xml shows a real document was
        // written.
        assertTrue(ZipFile(file).use { it.getEntry("word/document.xml") != null })
        val vm = ViewModelProvider(activity)[FileViewModel::class.java]
        var recents = emptyList<String>()
        // Recents are stored asynchronously, so the DAO is polled up to 50 times, 20 ms apart.
        repeat(50) { if (file.path !in recents) { Thread.sleep(20); recents = runBlocking { vm.repository.dbFilesDao.getRecentFiles() }.map { it.path } } }
        assertTrue(file.path in recents)
    }
}
