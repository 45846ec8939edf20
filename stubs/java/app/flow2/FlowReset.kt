// Stand-in for a Compose interaction event class.
package app.flow2

class FlowReset : FlowEvent()
