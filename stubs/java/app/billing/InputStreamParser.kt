// Stand-in for an SDK's input-stream parser (obfuscated internal).
package app.billing

import java.io.InputStream

object InputStreamParser {
    @JvmStatic fun parse(stream: InputStream?, options: Any?): Any? = null
}
