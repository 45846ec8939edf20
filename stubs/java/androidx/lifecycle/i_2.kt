// Stand-in for lifecycle's internal DispatchQueue (queue + drain), which the served lifecycle 2.9 does not expose.
package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

class i_2 {
    @JvmField val d: Queue<Runnable> = ArrayDeque()
    fun a() { while (true) (d.poll() ?: return).run() }
}
