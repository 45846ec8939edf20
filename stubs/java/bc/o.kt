// Stand-in for an SDK consumer (obfuscated internal).
package bc

interface o {
    fun z(value: Any?)
}
