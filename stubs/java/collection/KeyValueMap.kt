// Stand-in for Compose runtime's scatter map / object list (Compose is not in the build).
package collection

class KeyValueMap { private val map = HashMap<Any?, Any?>(); fun find(key: Any?): Any? = map[key] }
class ObjectList { val size: Int get() = 0 }
