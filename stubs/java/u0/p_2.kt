// Stand-in for Compose's input-method manager wrapper (obfuscated).
package u0

import android.view.inputmethod.InputMethodManager

open class p_2(@JvmField val b: Any?, private val imm: InputMethodManager) {
    fun k(): InputMethodManager = imm
}
