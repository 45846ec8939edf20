// Stand-in for Compose PointerInputChangeEventProducer.PointerInputData
package pointer

class PointerSnapshot(val uptime: Long, val screenPosition: Long, val down: Boolean)
