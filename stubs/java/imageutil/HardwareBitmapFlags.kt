// Stand-in for Coil's hardware bitmap blocklist flag
package imageutil

object HardwareBitmapFlags {
    var blocked = false
}
