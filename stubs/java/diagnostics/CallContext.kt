// Stand-in for Facebook SDK's ExceptionAnalyzer
package diagnostics

object CallContext {
    @JvmStatic
    fun analyze(e: Throwable?) {}
}
