/*
 * Copies the four values from a ValueSet into a ValueHolder, then calls update once all are set.
 */
package app.compose.content

suspend fun copySuspend(
    src: ValueSet,
    dst: ValueHolder
) {
    dst.first = src.first
    dst.second = src.second
    dst.third = src.third
    dst.fourth = src.fourth
    dst.update()
}
