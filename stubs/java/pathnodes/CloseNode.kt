// Stand-in for Compose PathNode.Close
package pathnodes

class CloseNode private constructor() {
    companion object {
        @JvmField
        val INSTANCE = CloseNode()
    }
}
