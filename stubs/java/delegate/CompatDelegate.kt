// Stand-in for AppCompatDelegateImpl's package-private action-mode state and its fade-out listener (not reachable from app code).
package delegate

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.appcompat.view.ActionMode
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

class CompatDelegate(@JvmField val window: Window, @JvmField val appCompatCallback: Any?) {
    lateinit var subDecor: ViewGroup
    @JvmField var actionModePopup: PopupWindow? = null
    @JvmField var showActionModePopup: Runnable? = null
    @JvmField var actionModeView: View? = null
    @JvmField var fadeAnim: ViewPropertyAnimatorCompat? = null
    @JvmField var actionMode: ActionMode? = null
    fun onActionModeEnded() {}
}

/**
 * Unlike AppCompat's listeners, it overrides nothing, so fades never touch the action-mode view or
 * clear fadeAnim.
 */
class FadeListener(@JvmField val owner: Any?, @JvmField val kind: Int) : ViewPropertyAnimatorListenerAdapter()
