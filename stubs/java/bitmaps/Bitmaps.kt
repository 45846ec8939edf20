// Stand-in for Coil's bitmap helpers (isHardware)
package bitmaps

object Bitmaps {
    @JvmStatic
    fun isHardware(config: android.graphics.Bitmap.Config?): Boolean =
        android.os.Build.VERSION.SDK_INT >= 26 && config == android.graphics.Bitmap.Config.HARDWARE
}
