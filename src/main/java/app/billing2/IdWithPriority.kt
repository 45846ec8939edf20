package app.billing2

/** A paywall placement waiting to be preloaded; lower priority values come out of the queue first. */
class IdWithPriority(val placementId: String, val priority: Int, var loadRetryCount: Int = 0) : Comparable<IdWithPriority> {
    override fun compareTo(other: IdWithPriority) = priority.compareTo(other.priority)
}
