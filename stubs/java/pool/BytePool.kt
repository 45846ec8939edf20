// Stand-in for Glide ArrayPool
package pool

interface BytePool {
    fun get(size: Int, type: Class<*>): Any
    fun put(array: Any)
}
