// Stand-in for a renamed androidx.webkit peer-creating Callable (R8-merged, kind selects the peer).
package callbacks

import java.util.concurrent.Callable

class IndexedCallable(@JvmField val owner: Any?, @JvmField val kind: Int) : Callable<Any> { override fun call(): Any = app.delegate.ReplyProxy() }
