// Stand-in for Glide Option.CacheKeyUpdater
package encoding

interface KeyUpdater {
    fun update(keyBytes: ByteArray, value: Any, digest: java.security.MessageDigest)
}
