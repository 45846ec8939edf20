package bindings

import android.widget.TextView

/** home_bottom_sheet_layout's binding. */
class HomeToolsBinding(@JvmField val docxButton: TextView, @JvmField val pdfButton: TextView, @JvmField val pptButton: TextView, @JvmField val xlsButton: TextView, kind: Int)
