// Stand-in for an obfuscated Compose runtime internal (a slot writer), reached from the merged ValueUtils; Compose is not in the build.
package f1

import q2.h_2

open class p_2 {
    open fun e0(key: Int) {}
    open fun c(index: Int, value: h_2) {}
}
