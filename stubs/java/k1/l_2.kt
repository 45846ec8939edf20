// Stand-in for a persistent-map trie node iterator (obfuscated).
package k1

open class l_2
