// Stand-in for Firebase Performance AppStartTrace (not served here); records nothing.
package com.google.firebase.perf.metrics

class AppStartTrace {
    class TransportManager { fun c(metric: com.google.firebase.perf.v1.TraceMetric, state: ml.ProcessState) {} }
    @JvmField val b_3 = TransportManager()
    companion object { @JvmField val w: Long = 0L }
}
