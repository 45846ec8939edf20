// Stand-in for an SDK's indexed entry table
package tables

class EntryTable {
    val size = 0

    fun entryAt(index: Int) = Entry()

    class Entry {
        val value: Any? = null
    }
}
