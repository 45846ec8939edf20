// Stand-in for kotlinx.serialization's ObjectSerializer (obfuscated).
package tq

open class t0_2
