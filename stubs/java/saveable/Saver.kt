// Stand-in for Compose runtime-saveable Saver and SaverScope (Compose is not in the build).
package saveable

interface SaveKeyHolder
interface Saver {
    fun invoke(switch: SaveKeyHolder, key: Any?): Any?
    fun invoke(o: Any?): Any?
}
