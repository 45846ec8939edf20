package callbacks

import android.app.Activity
import android.widget.PopupWindow

/** The editor's line-colour picker: ClickHandler kind 5 applies the colour to activity and closes popup. */
class ColorSelectCallback(@JvmField val activity: Activity, @JvmField val popup: PopupWindow)
