// Stand-in for a Compose interaction event that refers to its start event.
package app.flow2

class FlowFailure(@JvmField val start: Any?) : FlowEvent()
