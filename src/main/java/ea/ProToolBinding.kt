package ea

import android.widget.ListView
import app.ui.binding.TopBarBinding
import en.ToolCardBinding

/** fragment_all_tools' binding. */
class ProToolBinding(@JvmField val appRv: ListView, @JvmField val docxToPdf: ToolCardBinding, @JvmField val pdfToDocx: ToolCardBinding, @JvmField val topbar: TopBarBinding)
