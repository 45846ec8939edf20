// Stand-in for Coil's supported transformation bitmap configs
package imageutil

object BitmapConfigs {
    val transformationConfigs: Set<android.graphics.Bitmap.Config?> = setOf(android.graphics.Bitmap.Config.ARGB_8888)
}
