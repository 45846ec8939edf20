// Stand-in for Firebase Performance TraceMetric proto
package com.google.firebase.perf.v1

class TraceMetric {
    class Builder {
        fun r(name: String?) {}
        fun p(start: Long) {}
        fun q(duration: Long) {}
        fun n(count: Long, name: String) {}
        fun j(subtrace: TraceMetric) {}
        fun m(attributes: Map<String, String>) {}
        fun g(sessions: List<*>) {}
        /**
         * The setters store nothing, so build gives an empty metric.
         */
        fun build(): Any = TraceMetric()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
