/*
 * Binds the plan screen's views, found by id from the given root.
 */
package com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.databinding

import android.view.View
import android.widget.TextView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import databinding.need

/** layout_purchased_plan: the "your plan" screen. */
class LayoutPurchasedPlanBinding(
    val root: View, val planName: TextView, val description: TextView, val subsEnd: TextView, val emailUs: View, val backButton: View,
) {
    companion object {
        /**
         * Without JvmStatic, Java reaches this as LayoutPurchasedPlanBinding.Companion.bind(view).
         */
        fun bind(view: View) = LayoutPurchasedPlanBinding(view, view.need(R.id.planName), view.need(R.id.description),
            view.need(R.id.subsEnd), view.need(R.id.emailUs), view.need(R.id.backButton))
    }
}
