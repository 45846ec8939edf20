package app.collection

import android.os.Handler

import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger


/**
 * Mutable list of [ListElement]s that also carries a per-instance identifier.
 * @param items The elements contained within the class.
 */
class ElementList(items: Collection<ListElement>) : AbstractList<ListElement>() {
    /**
     * Creates the list from the given [items].
     */
    constructor(vararg items: ListElement) : this(items.asList())
    var handler: Handler? = null

    /**
     * Identifier taken from [idCounter] when the list is created.
     */
    val instanceId: String
    val extras: ArrayList<Any> = ArrayList()
    val elements: ArrayList<ListElement>
    init {
        // Ids start at "1" and are unique per process. incrementAndGet keeps them distinct across
        // threads.
        instanceId = idCounter.incrementAndGet().toString()
        // Copies items, so later changes to the source collection are not reflected here.
        elements = ArrayList(items)
    }



    override val size: Int
        get() = elements.size

    /**
     * Every mutation goes to elements, which backs size and get.
     */
    override fun add(index: Int, element: ListElement) {
        elements.add(index, element)
    }

    override fun set(index: Int, element: ListElement): ListElement {
        return elements.set(index, element)
    }

    override fun removeAt(index: Int): ListElement {
        return elements.removeAt(index)
    }

    override fun add(element: ListElement): Boolean {
        return elements.add(element)
    }

    override fun clear() {
        elements.clear()
    }

    override fun get(index: Int): ListElement {
        return elements.get(index)
    }

    companion object {
        /**
         * Source of per-instance ids.
         */
        val idCounter = AtomicInteger()
    }

}
