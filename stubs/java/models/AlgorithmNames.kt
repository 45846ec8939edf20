// Stand-in for SpongyCastle's default signature algorithm name tables
package models

class AlgorithmNames {
    val digestNames: Any? = HashMap<Any, String>()
    val encryptionNames: Any? = HashMap<Any, String>()
}
