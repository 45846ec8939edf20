// Stand-in for AndroidX collection LongSparseArray-like map (Compose pointer map)
package collection

class LongMap(capacity: Any?) {
    private val map = HashMap<Long, Any?>()

    fun get(key: Long): Any? = map[key]

    fun put(value: Any?, key: Long) {
        map[key] = value
    }

    fun remove(key: Long) {
        map.remove(key)
    }
}
