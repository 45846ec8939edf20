/*
 * Sets up signing a PDF: the source comes from the file_path extra and the output name is fixed at
 * creation in the public Documents folder. Three buttons share one listener type told apart by
 * index, and two esign extension functions are launched on the lifecycle scope, one for the pages
 * and one for the signatures. Here viewModel holds the ViewModelLazy itself, so the view model is
 * reached through its value.
 */
package com.brivenia.editorSDK.eSignTool.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.signing.SignViewModel
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import compress.CompressListTask
import esign.ESignClickListener
import esign.ESignViewModelLookup
import esign.loadPages
import esign.observeSignatures
import java.io.File
import kotlinx.coroutines.launch

/** View binding of activity_esign. */
class ActivityEsignBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
}

/** The e-sign screen: the pages of file_path, a signature placed on them, saved as a new PDF. */
class ESignActivity : AppCompatActivity() {
    /**
     * The lookup's second argument picks what it supplies: 1 the store, 0 the factory, 2 the
     * creation extras.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel = ViewModelLazy(
        SignViewModel::class,
        ESignViewModelLookup(this, 1) as () -> ViewModelStore,
        ESignViewModelLookup(this, 0) as () -> ViewModelProvider.Factory,
        ESignViewModelLookup(this, 2) as () -> CreationExtras
    )
    lateinit var binding: ActivityEsignBinding
    lateinit var pdfViewerAdapter: CompressListTask
    lateinit var inputFile: File
    lateinit var outputFile: File
    var selectedSignature: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_esign)
        binding = ActivityEsignBinding(findViewById(R.id.esignRoot))
        inputFile = File(intent.getStringExtra("file_path") ?: "")
        // mkdirs creates the Documents folder if needed and its result is not checked; the name is
        // the source's base name, _signed_, the current time in milliseconds and .pdf, so
        // report.pdf gives report_signed_ plus that number plus .pdf, and a recreated activity
        // gets a new name.
        outputFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() },
            inputFile.nameWithoutExtension + "_signed_" + System.currentTimeMillis() + ".pdf")
        // The listener index follows the buttons: 0 for back, 1 for sign, 2 for save.
        findViewById<View>(R.id.btnBack).setOnClickListener(ESignClickListener(this, 0))
        findViewById<View>(R.id.btnSign).setOnClickListener(ESignClickListener(this, 1))
        findViewById<View>(R.id.btnSave).setOnClickListener(ESignClickListener(this, 2))
        // Pages and signatures load in separate coroutines, both cancelled with the activity.
        lifecycleScope.launch { loadPages() }
        lifecycleScope.launch { observeSignatures() }
    }
}
