// Stand-in for Compose fling defaults
package scrolling

object FlingDefaults {
    val friction = 0.015f
}
