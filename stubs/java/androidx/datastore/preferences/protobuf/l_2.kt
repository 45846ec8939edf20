// Stand-in for a Compose text-selection internal (selectable layout info) under an obfuscated name.
package androidx.datastore.preferences.protobuf

class l_2 {
    @JvmField var e: Any? = null
    @JvmField var b: Int = 0
}
