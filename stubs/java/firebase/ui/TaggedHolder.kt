// Stand-in for an SDK value holder (obfuscated internal).
package firebase.ui

open class TaggedHolder {
    @JvmField var value: Any? = null
}
