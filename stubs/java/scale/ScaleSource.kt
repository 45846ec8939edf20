// Stand-in for a renamed SDK internal interface of default numeric values (R8-merged).
package scale

interface ScaleSource {
    fun checkFloatValue(f: Float): Boolean
    fun getDefaultFloat(): Float
    fun getDefaultInt(): Int
    fun getDefaultMode(): Int
    fun getDefaultScale(): Float
    fun isFloatEnabled(f: Float): Boolean
}
