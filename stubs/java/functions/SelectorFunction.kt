// Stand-in for media3's merged Guava Function lambdas
package functions

class SelectorFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = p?.javaClass?.simpleName
}
