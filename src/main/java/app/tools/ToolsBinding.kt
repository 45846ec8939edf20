package app.tools

import androidx.recyclerview.widget.RecyclerView

/** fragment_tools' binding. */
class ToolsBinding(@JvmField val rvToolsList: RecyclerView)
