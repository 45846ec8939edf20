// Stand-in for Coil's coil.util.LimitedFileDescriptorHardwareBitmapService
package imageutil

class LimitedHardwareBitmapService : HardwareBitmapService {
    override fun allowHardware(size: imagesize.Size) = true
    /**
     * Always true; Coil checks open file descriptors.
     */
    override fun allowHardwareOnWorker() = true
}
