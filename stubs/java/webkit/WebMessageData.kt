// Stand-in for androidx.webkit's WebMessageCompat and WebMessagePortImpl (androidx.webkit is not in the build).
package webkit

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class WebMessageData {
    @JvmField val data: String?
    @JvmField val arrayBuffer: ByteArray?
    constructor(data: String?) { this.data = data; arrayBuffer = null }
    constructor(arrayBuffer: ByteArray) { data = null; this.arrayBuffer = arrayBuffer }
}

class PortWrapper(@JvmField val kind: Int) { @JvmField var boundary: WebMessagePortBoundaryInterface? = null }
