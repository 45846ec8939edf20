// Stand-in for AppCompat's package-private ToolbarActionBar (toolbar wrapper and window callback).
package appbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

class DecorToolbarHolder(@JvmField val toolbar: Toolbar)
class ToolbarBar(@JvmField val decorToolbar: DecorToolbarHolder, @JvmField val windowCallback: Window.Callback)
