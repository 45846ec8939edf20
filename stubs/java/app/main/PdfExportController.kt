// Stand-in for Compose's SelectionAdjustment boundary constants (word / character level).
package app.main

object PdfExportController {
    @JvmField val wordLevel: Any = Any()
    @JvmField val characterLevel: Any = Any()
}
