package tmpprobe

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.fragment.RecentFilesFragment
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeTmpTest {
    private fun idle() = repeat(100) { org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
    @Test fun probe() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get(); idle()
        a.findViewById<View>(R.id.fabPlusButton).performClick(); idle()
        val host = a.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val d = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        d.requireView().findViewById<View>(R.id.xls_button).performClick(); idle()
        a.findViewById<View>(R.id.recent_files_tab).performClick(); idle()
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val r = all(a.supportFragmentManager).filterIsInstance<RecentFilesFragment>()
        println("PROBE recents=${r.size}")
        val vm = androidx.lifecycle.ViewModelProvider(a)[app.documents.FileViewModel::class.java]
        println("PROBE live=${vm.pendingFiles} value=${vm.pendingFiles.value} active=${vm.pendingFiles.hasActiveObservers()} db=${kotlinx.coroutines.runBlocking { vm.repository.dbFilesDao.getRecentFiles() }.size}")
        val raw = vm.repository.dao.observeRecentFiles()
        var got: Any? = "none"
        raw.observeForever { got = it?.size }
        idle()
        println("PROBE raw=$got")
        Thread.getAllStackTraces().forEach { (t, st) -> if (st.any { it.className.contains("room") }) println("PROBE thread ${t.name}\n" + st.take(25).joinToString("\n")) }
        r.forEach { f -> val rv = f.binding.recyclerView as RecyclerView
            println("PROBE count=${f.filesAdapter.itemCount} children=${rv.childCount} h=${rv.height} w=${rv.width} lm=${rv.layoutManager} adapterSame=${rv.adapter === f.filesAdapter} vis=${f.view?.visibility} viewH=${f.view?.height}") }
    }
}
