package com.brivenia.docreader

import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.documents.DefaultStateFlows
import app.documents.FileManager
import app.documents.FileType
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.file_helpers.db.MyDatabase
import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.fragment.HomeFragment
import com.brivenia.docreader.ui.fragment.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment

/** Shared by the file-list tests: a mounted device storage with a Documents folder, the main screen and its tabs. */
abstract class FileJobsBase {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var docs: File
    lateinit var activity: MainActivity
    lateinit var screen: ActivityController<MainActivity>

    @Before
    fun mountStorage() {
        val sd = ShadowEnvironment.addExternalDir("sdcard")
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        sd.listFiles()!!.forEach { it.deleteRecursively() } // a fresh device: no documents, no cached sample files
        docs = File(sd, "Documents").apply { mkdirs() }
        MyDatabase.instance = null // a fresh database for each test's app
        DefaultStateFlows.flagState.value = false
        DefaultStateFlows.selectedTypeState.value = FileType.EXCEL
        listOf(FileManager.files, FileManager.favoriteFiles, FileManager.recentFiles).forEach { it.resetReplayCache() }
        // offline: the interstitial gate runs its action at once
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    /** A document in the device's Documents folder (the scan skips files under 1 KB). */
    fun put(name: String, size: Int = 2048) = File(docs, name).apply { writeBytes(ByteArray(size) { 'a'.code.toByte() }) }

    fun idle(rounds: Int = 30) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

    /** Runs the main looper (and lets background work go on) until [done] holds, for up to about 12 s. */
    fun idleUntil(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    fun start(): MainActivity {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = screen.get()
        idle()
        return activity
    }

    val tabs: NavHostFragment get() {
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        return main.childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    fun tab(id: Int): Fragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
        return tabs.childFragmentManager.primaryNavigationFragment!!
    }

    val home get() = tabs.childFragmentManager.primaryNavigationFragment as HomeFragment

    /** The home pager's page: 0 all, 1 recent, 2 favourite (its tab text tapped first). */
    fun page(i: Int): Fragment {
        home.requireView().findViewById<View>(listOf(R.id.all_files_tab, R.id.recent_files_tab, R.id.favourite_files_tab)[i]).performClick()
        idle()
        return home.childFragmentManager.findFragmentByTag("f$i")!!
    }

    /** The rows a list shows, laid out on a phone-sized screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2400)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun names(list: RecyclerView) = rows(list).map { row ->
        (row.findViewById<TextView>(R.id.fileName) ?: row.findViewById(R.id.tvFileName)).text.toString()
    }.sorted()

    fun row(list: RecyclerView, name: String) = rows(list).first { nameOf(it) == name }

    private fun nameOf(row: View) = (row.findViewById<TextView>(R.id.fileName) ?: row.findViewById(R.id.tvFileName)).text.toString()
}
