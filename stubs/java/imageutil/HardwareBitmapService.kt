// Stand-in for Coil's coil.util.HardwareBitmapService
package imageutil

interface HardwareBitmapService {
    fun allowHardware(size: imagesize.Size): Boolean
    fun allowHardwareOnWorker(): Boolean
}
