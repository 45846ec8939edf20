// Stand-in for Guava's ImmutableList factories
package collect

object ImmutableLists {
    @JvmStatic
    fun ofArray(items: Array<*>): List<Any?> = items.toList()

    @JvmStatic
    fun ofList(items: List<*>): List<Any?> = items.toList()
}
