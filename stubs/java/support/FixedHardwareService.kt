// Stand-in for Coil's coil.util.ImmutableHardwareBitmapService
package support

/**
 * kind is ignored here; Coil's ImmutableHardwareBitmapService takes only the flag it returns.
 */
class FixedHardwareService(kind: Int, private val allow: Boolean) : imageutil.HardwareBitmapService {
    override fun allowHardware(size: imagesize.Size) = allow
    override fun allowHardwareOnWorker() = allow
}
