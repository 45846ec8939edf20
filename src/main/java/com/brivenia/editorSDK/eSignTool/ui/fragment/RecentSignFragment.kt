/*
 * Lists saved signatures in a two-column grid by collecting the signs flow of the activity-shared
 * view model while the view exists. A tap on the empty view and each emission of the flow go to
 * listener types chosen by number, 20 and 16.
 */
package com.brivenia.editorSDK.eSignTool.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.ViewActionListener
import app.billing2.MultiEventCollector
import app.binding.RecentSignBinding
import app.signing.SignViewModel
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import kotlinx.coroutines.launch

/** The saved signatures; a tap chooses one. */
class RecentSignFragment : Fragment() {
    val viewModel: SignViewModel by activityViewModels()
    lateinit var binding: RecentSignBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecentSignBinding(inflater.inflate(R.layout.fragment_recent_sign, container, false))
        // Two columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.emptyView.setOnClickListener(ViewActionListener(this, 20))
        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.signs.collect(MultiEventCollector(this@RecentSignFragment, 16)) }
        return binding.root
    }
}
