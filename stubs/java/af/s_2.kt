// Stand-in for an SDK flow holder (obfuscated internal).
package af

open class s_2(@JvmField val a: Any?, @JvmField val b: Any?)
