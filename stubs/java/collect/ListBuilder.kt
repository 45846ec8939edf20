// Stand-in for Guava's ImmutableList.Builder
package collect

class ListBuilder(size: Int) {
    private val items = ArrayList<Any?>(size)

    fun add(item: Any?) = apply { items.add(item) }

    /**
     * Returns the live backing list, not Guava's immutable copy.
     */
    fun build(): List<Any?> = items
}
