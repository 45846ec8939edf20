// Stand-in for an SDK's thread-local random holder.
package idgen

object RandomHolder {
    @JvmField val current: ThreadLocal<Any> = ThreadLocal.withInitial { RandomSource() }
}
