// Stand-in for Firebase Performance Trace
package com.google.firebase.perf.metrics

class Trace {
    val d: String? = null
    val k = Timer()
    val l = Timer()
    val e: Map<*, *> = HashMap<String, Any>()
    val h: List<*> = ArrayList<Any>()
    val g: Any = ArrayList<Any>()

    /**
     * Always empty here; the real trace returns its stored attributes.
     */
    fun getAttributes(): Map<String, String> = emptyMap()

    class Timer {
        val a = 0L

        fun c(end: Timer?) = 0L
    }
}
