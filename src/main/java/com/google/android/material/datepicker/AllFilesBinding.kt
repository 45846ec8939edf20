/*
 * Binds fragment_all_files by casting the root to LinearLayout and resolving each child through
 * need, which throws NullPointerException naming any missing id. The banner, empty-state and
 * top-bar parts get their own nested bindings from their sub-views. Short getters, the b factory
 * and the c_2 alias expose the same binding under a second set of names.
 */
package com.google.android.material.datepicker

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.animation.WrappedHolder
import app.ui.binding.TopBarBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import databinding.BannerLayoutBinding
import databinding.need

/**
 * fragment_all_files' binding. The favourite and recent tabs read it under its short names (b root,
 * e type-chip row, f empty state, g file list, i top bar).
 */
class AllFilesBinding(
    @JvmField val b: LinearLayout, @JvmField val bannerLayout: BannerLayoutBinding, @JvmField val filterLayout: LinearLayout,
    @JvmField val f: WrappedHolder, @JvmField val ivChangeLayout: AppCompatImageView, @JvmField val recyclerView: RecyclerView,
    @JvmField val rvDocTypes: RecyclerView, @JvmField val topbar: TopBarBinding,
) {
    /**
     * These getters return the same objects as filterLayout, recyclerView and topbar on every
     * read; nothing is copied.
     */
    val e get() = filterLayout
    val g get() = recyclerView
    val i get() = topbar

    companion object {
        @JvmStatic
        fun bind(v: View) = AllFilesBinding(v as LinearLayout, BannerLayoutBinding.bind(v.need(R.id.bannerLayout)), v.need(R.id.filterLayout),
            WrappedHolder.bind(v.need(R.id.noRecordsLayout)), v.need(R.id.ivChangeLayout), v.need(R.id.recyclerView),
            v.need(R.id.rvDocTypes), TopBarBinding.bind(v.need(R.id.topbar)))

        /**
         * Another name for bind, and each call builds a new binding.
         */
        @JvmStatic
        fun b(v: View) = bind(v)
    }
}

/**
 * c_2 is the same type, not a subclass.
 */
typealias c_2 = AllFilesBinding
