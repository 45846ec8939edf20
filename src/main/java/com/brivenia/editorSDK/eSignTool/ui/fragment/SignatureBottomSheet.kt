/*
 * A bottom sheet holding a two-page ViewPager2: page 0 shows the recent signatures and page 1 the
 * drawing pad. Two tab labels set the current page directly, and a page-change callback registered
 * on the pager reacts to swipes as well as to tab taps.
 */
package com.brivenia.editorSDK.eSignTool.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.files.handlers.ListenerDispatcher
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** View binding of sheet_signature. */
class SheetSignatureBinding(val root: View) {
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val firstTab: TextView = root.findViewById(R.id.firstTab)
    val secondTab: TextView = root.findViewById(R.id.secondTab)
}

/** The signature sheet: recent signatures (page 0) and a pad to draw a new one (page 1). */
class SignatureBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: SheetSignatureBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetSignatureBinding(inflater.inflate(R.layout.sheet_signature, container, false))
        // FragmentStateAdapter(this) makes the pages child fragments of the sheet, which is how
        // the pad finds the sheet as its parentFragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The count must match the pages createFragment can return; any position other than 0
            // yields the pad.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) RecentSignFragment() else CreateNewSignFragment()
        }
        // The callback fires for swipes and also for the currentItem changes set by the tabs
        // below.
        binding.viewPager.registerOnPageChangeCallback(ListenerDispatcher(this, 3))
        binding.firstTab.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.secondTab.setOnClickListener { binding.viewPager.currentItem = 1 }
        return binding.root
    }
}
