package app.solrimex

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.color.AppGlobals
import app.language.PageAdapter
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import kotlinx.coroutines.flow.FlowCollector
import app.pages.PageClickListener

class PageListUpdater(private val activity: SplitPDFActivity) : FlowCollector<List<Any?>> {
    /**
     * A non-empty list builds a new adapter and a three-column grid on every emission and hides the
     * progress bar; an empty list only shows it.
     */
    override suspend fun emit(pages: List<Any?>) {
        if (pages.isNotEmpty()) {
            activity.adapter = PageAdapter(pages, PageClickListener(activity))
            activity.binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
            activity.binding.recyclerView.adapter = activity.adapter
            AppGlobals.hide(activity.binding.progressBar)
        } else {
            AppGlobals.show(activity.binding.progressBar)
        }
    }
}
