// Stand-in for Compose PointerInputEvent
package records

class PointerBatch(val pointers: Any?)
