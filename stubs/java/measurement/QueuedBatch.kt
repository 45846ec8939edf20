// Stand-in for GA measurement's queued upload batch
package measurement

class QueuedBatch(val id: Long)
