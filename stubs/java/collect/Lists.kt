// Stand-in for Guava's Lists / CollectPreconditions
package collect

object Lists {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int = value

    @JvmStatic
    fun transform(list: List<*>, function: (Any?) -> Any?): List<Any?> = list.map(function)
}
