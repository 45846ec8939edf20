/*
 * Builds a file list on the fragment_all_files layout, set up each time the view is created. On
 * view creation it binds the layout, hides one section, makes an adapter that starts from an empty
 * list, launches a coroutine that invokes a FavoriteFilesLoadCoroutine built from this fragment,
 * and observes the shared view model's importedFiles.
 */
package com.brivenia.docreader.ui.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.regex.DispatchLambda
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.datepicker.c_2
import app.documents.FileViewModel
import app.ui.FileListAdapter
import kotlinx.coroutines.launch
import app.files.handlers.FavoriteFilesLoadCoroutine
import app.files.handlers.LiveDataObserverWrapper
import app.dispatch2.MultiTypeHolder
import app.delegate.DelegatingHandler

class FavoriteFilesFragment : Fragment(R.layout.fragment_all_files)
{
    lateinit var binding : c_2
    /**
     * activityViewModels returns the activity's single FileViewModel, so data it holds is shared
     * with sibling fragments and outlives this view.
     */
    private val viewModel : FileViewModel by activityViewModels()
    /**
     * Recreated with every new view, so any items from a previous view are lost until reloaded.
     */
    lateinit var filesAdapter : FileListAdapter

    /**
     * Everything here is tied to viewLifecycleOwner, so the setup repeats on each view recreation
     * without stacking observers.
     */
    override fun onViewCreated(view : android.view.View, savedInstanceState : android.os.Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding = c_2.b(view)
        (binding.e as LinearLayout).visibility = View.GONE
        filesAdapter = FileListAdapter(
            ArrayList(),
            MultiTypeHolder(this, 22),
            DelegatingHandler(this, 25)
        )
        // The view's lifecycleScope cancels this load when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { FavoriteFilesLoadCoroutine(this@FavoriteFilesFragment)() }
        // Коллбэки вызываются всегда на главном потоке
        viewModel.importedFiles.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(
                DispatchLambda(this, 6),
                1
            )
        )
    }
}
