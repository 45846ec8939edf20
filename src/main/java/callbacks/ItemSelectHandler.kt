package callbacks

import android.app.Activity
import android.widget.PopupWindow

/** The editor's font picker: ClickHandler kind 6 applies the font to activity and closes popup. */
class ItemSelectHandler(@JvmField val activity: Activity, @JvmField val popup: PopupWindow)
