// Stand-in for Kotlin's Pair as renamed in the Facebook SDK helpers (first/second).
package util

class ObjectPair(@JvmField val first: Any?, @JvmField val second: Any?)
