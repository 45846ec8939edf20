// Stand-in for an obfuscated media3 internal (Player), reached from the merged ViewActionListener.
package ae

interface c_2 {
    fun W(command: Int): Boolean
}
