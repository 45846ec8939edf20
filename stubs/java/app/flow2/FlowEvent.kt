// Stand-in for Compose's Interaction base type.
package app.flow2

open class FlowEvent
