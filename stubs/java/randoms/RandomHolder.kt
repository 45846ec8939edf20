// Stand-in for Sentry's thread-local SentryRandom holder
package randoms

object RandomHolder {
    @JvmField
    val local: ThreadLocal<SplitRandom> = ThreadLocal.withInitial { SplitRandom() }
}
