// Stand-in for Compose's Selection (two anchors and a crossed flag).
package app.main

data class SelectionRange(val start: Anchor, val end: Anchor, val handlesCrossed: Boolean)
