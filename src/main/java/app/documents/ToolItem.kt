package app.documents

/**
 * Immutable record pairing a tool's name, icon, badge, type and description.
 */
data class ToolItem(
    val toolName: String,
    val toolIcon:Int,
    val extraTag: ToolBadge,
    val toolType:ToolType,
    val toolDesc: String
)
