/*
 * Builds a files hub screen. On view creation it logs a screen-shown event, attaches
 * FilesClickListener instances to nine rows, and observes the shared view model's files.
 * logFileFormatClick logs a format-click event carrying the FileType name, then asks AdHelper to
 * show an interstitial under a key derived from that name, with a FileFormatCallable.
 */
package com.brivenia.docreader.ui.fragment

import app.billing.FileFormatCallable
import app.analytics.AnalyticsHelper
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.regex.DispatchLambda
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import kotlin.Pair as Pair2
import en.FragmentFilesBinding
import app.documents.FileType
import app.documents.FileViewModel
import j6.PickerResultCallback
import app.files.handlers.FilesClickListener
import app.files.handlers.LiveDataObserverWrapper
import ads.AdHelper

class FilesFragment : Fragment(R.layout.fragment_files)
{
    lateinit var binding : FragmentFilesBinding
    private val viewModel : FileViewModel by activityViewModels()
    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment reaches CREATED, or it throws IllegalStateException.
     */
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        PickerResultCallback(this, 4))

    override fun onViewCreated(view : android.view.View, savedInstanceState : android.os.Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFilesBinding.bind(view)
        // Logged on every view creation, so returning from the back stack logs it again.
        AnalyticsHelper.logEvent("event_app_files_screen_shown", null)
        // Rows differ only by the integer passed to FilesClickListener; across these nine rows the
        // values 0 to 8 each appear exactly once.
        binding.docxFiles.setOnClickListener(FilesClickListener(this, 1))
        binding.xlsFiles.setOnClickListener(FilesClickListener(this, 2))
        binding.pptFiles.setOnClickListener(FilesClickListener(this, 4))
        binding.pdfFiles.setOnClickListener(FilesClickListener(this, 0))

        binding.htmlFiles.setOnClickListener(FilesClickListener(this, 5))
        binding.textFiles.setOnClickListener(FilesClickListener(this, 3))

        binding.llInternalStorage.setOnClickListener(FilesClickListener(this, 6))
        binding.llGoogleDrive.setOnClickListener(FilesClickListener(this, 7))
        binding.llDropbox.setOnClickListener(
            FilesClickListener(
                this,
                8
            )
        )
        // Коллбэки вызываются всегда на главном потоке
        viewModel.files.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(
                DispatchLambda(this, 7),
                2
            )
        )
    }

    fun logFileFormatClick(fileType : FileType)
    {
        // fileType.name is the enum constant's name, so renaming a constant changes the logged
        // value.
        AnalyticsHelper.logEvent("event_app_files_screen_file_format_clicked",
            mapOf(
                Pair2("file_format", fileType.name)
            )
        )

        // The key is the fixed prefix followed by fileType.name, so each FileType gets its own
        // key; the event is logged before the ad is requested.
        AdHelper.showInterstitial(
            "event_app_files_screen_file_format_clickedfile_format_" + fileType.name,
            FileFormatCallable(6, this, fileType)
        )
    }
}
