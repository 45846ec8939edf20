// Stand-in for Sentry's Baggage sampling state
package scopes

class SamplingState {
    var sampleRand: Double? = null
    var mutable = false
}
