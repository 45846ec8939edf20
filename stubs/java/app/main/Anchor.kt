// Stand-in for Compose's Selection.AnchorInfo.
package app.main

data class Anchor(val offset: Int, val selectableId: Long)
