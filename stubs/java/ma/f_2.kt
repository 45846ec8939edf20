// Stand-in for an obfuscated SDK internal holding a done flag.
package ma

open class f_2 {
    @JvmField var k: Boolean = false
}
