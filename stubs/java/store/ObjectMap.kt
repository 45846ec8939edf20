// Stand-in for Compose collection's MutableScatterMap (Compose is not in the build).
package store

class ObjectMap : HashMap<Any?, Any?>()
