/*
 * Prepares a split: reads the source from the file_path extra, binds the root view and starts
 * three loads. Thumbnails are produced on Dispatchers.IO in the view model's scope, which is not
 * cancelled by a recreation of the activity, while pages and options load in the activity's
 * lifecycle scope. selectedPages holds the page numbers picked, and pagesToRemove returns that
 * same list, not a copy.
 */
package com.brivenia.editorSDK.splitPDFTool

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.ads.ViewActionListener
import app.language.PageAdapter
import app.solrimex.LoadOptionsCoroutine
import app.solrimex.LoadPagesCoroutine
import app.solrimex.SplitPdfViewModel
import app.solrimex.ThumbnailLoadCoroutine
import app.solrimex.ViewModelAccessor
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.dialog.LoadingDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.action.ClickHandler

/** View binding of activity_split_pdf. */
class ActivitySplitPdfBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
}

/** The split screen: the page thumbnails of file_path; the chosen pages are left out of a new PDF. */
class SplitPDFActivity : AppCompatActivity() {
    /**
     * The accessor's second argument picks what it supplies: 1 the store, 0 the factory, 2 the
     * creation extras.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        SplitPdfViewModel::class,
        ViewModelAccessor(this, 1) as () -> ViewModelStore,
        ViewModelAccessor(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelAccessor(this, 2) as () -> CreationExtras
    )
    val viewModel: SplitPdfViewModel get() = viewModelLazy.value
    lateinit var binding: ActivitySplitPdfBinding
    var adapter = PageAdapter()
    @JvmField val loadingDialog = LoadingDialog()
    /**
     * Created once per activity instance, so the picks do not survive a recreation of the
     * activity.
     */
    @JvmField val selectedPages = ArrayList<Int>()
    /**
     * Returns the same ArrayList, so changes through either name are seen by both.
     */
    val pagesToRemove get() = selectedPages

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_split_pdf)
        binding = ActivitySplitPdfBinding(findViewById(R.id.splitRoot))
        val file = File(intent.getStringExtra("file_path") ?: "")
        findViewById<View>(R.id.btnBack).setOnClickListener(ViewActionListener(this, 21))
        // The remove handler receives the file itself, with 9 choosing its action.
        findViewById<View>(R.id.btnRemove).setOnClickListener(ClickHandler(9, this, file))
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ThumbnailLoadCoroutine(file, viewModel, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch { LoadPagesCoroutine(this@SplitPDFActivity).load() }
        lifecycleScope.launch { LoadOptionsCoroutine(this@SplitPDFActivity).load() }
    }

    companion object {
        @JvmField val requestCode = 0
    }
}
