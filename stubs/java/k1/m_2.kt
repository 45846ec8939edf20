// Stand-in for a persistent-map values iterator of one trie level (obfuscated).
package k1

class m_2(@JvmField val step: Int) : l_2()
