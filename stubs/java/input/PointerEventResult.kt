// Stand-in for Compose InternalPointerEvent
package input

class PointerEventResult(val changes: collection.LongMap, val batch: records.PointerBatch)
