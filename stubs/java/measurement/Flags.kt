// Stand-in for GA measurement's flags
package measurement

object Flags {
    val backoffStatusCodes = Flag("429,503")

    class Flag(private val default: Any?) {
        fun get(context: Any?): Any? = default
    }
}
