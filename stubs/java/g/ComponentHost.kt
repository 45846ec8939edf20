// Stand-in for androidx.activity ComponentActivity's private back-invoker hook and its dispatcher (not reachable from app code).
package g

open class BackDispatcher
open class ComponentHost { open fun addObserverForBackInvoker(dispatcher: BackDispatcher) {} }
