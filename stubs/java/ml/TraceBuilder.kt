// Stand-in for Firebase Performance internals (TraceMetric builder, application process state); not served here.
package ml

open class TraceBuilder { open fun build(): Any = com.google.firebase.perf.v1.TraceMetric() }
enum class ProcessState { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
