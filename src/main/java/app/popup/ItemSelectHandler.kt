package app.popup

/**
 * The editor's option popups' host: the editor activity and the PopupWindow a picked colour, thickness
 * or font closes. kind tells the lists apart (12 line colour, 14 thickness or font).
 */
class ItemSelectHandler(@JvmField val kind: Int, @JvmField val activity: Any, @JvmField val popup: Any, @JvmField val flag: Boolean = false)
