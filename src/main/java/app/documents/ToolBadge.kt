package app.documents

/** The label a tool row shows next to its name. */
enum class ToolBadge { PRO, NONE, POPULAR, NEW }
