// Stand-in for a pooled key/value entry of an SDK cache (R8-renamed).
package pool

class PooledEntry { @JvmField var key: Any? = null; @JvmField var value: Any? = null }
