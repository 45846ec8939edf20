// Stand-in for SlidingPaneLayout's FoldingFeatureObserver (obfuscated): d is its listener, whose b is the layout.
package e9

open class c_2 {
    @JvmField var d: Listener? = null

    class Listener(@JvmField val b: Any?)
}
