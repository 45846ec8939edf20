// Stand-in for Compose node invalidation helpers.
package app.flow2

object FlowUtils {
    fun markDirty(node: Any) {}
    fun markChanged(state: Any) {}
}
