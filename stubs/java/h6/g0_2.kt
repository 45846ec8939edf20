// Stand-in for an obfuscated media3 internal (the player implementation), reached from the merged ViewActionListener.
package h6

import u6.h_2
import u6.i_2

open class g0_2 {
    open fun E0(): i_2 = i_2(h_2(null))
    open fun R0(parameters: i_2) {}
}
