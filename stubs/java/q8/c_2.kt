// Stand-in for a Paging load-state holder (obfuscated internal).
package q8

import kotlinx.coroutines.flow.MutableStateFlow
import p8.j_2

open class c_2 {
    @JvmField val d = MutableStateFlow<j_2?>(null)
}
