// Stand-in for Crashlytics' FileStore.
package app.files

open class FileStore {
    @JvmField var directory: Any? = null
}
