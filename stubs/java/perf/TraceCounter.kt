// Stand-in for Firebase Performance Counter
package perf

class TraceCounter(val name: String) {
    val count = java.util.concurrent.atomic.AtomicLong()
}
