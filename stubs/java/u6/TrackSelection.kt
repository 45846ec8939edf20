// Stand-in for obfuscated media3 internals (track selection parameters and their builder), reached from the merged ViewActionListener.
package u6

class h_2(parameters: i_2?) {
    @JvmField var r = 0
    @JvmField var q = false
    fun a(type: Int) {}
    fun c(languages: Array<String>) {}
    fun d(type: Int) {}
}

class i_2(builder: h_2)
