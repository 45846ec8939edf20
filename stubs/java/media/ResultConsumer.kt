// Stand-in for media3 Consumer
package media

interface ResultConsumer {
    fun accept(value: Any)
}
