// Stand-in for a Compose interaction-state holder (is-pressed state).
package app.compose.content

open class ContentState {
    @JvmField var isActive: Boolean = false
}
