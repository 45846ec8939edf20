// Stand-in for Facebook SDK codeless index request builder (not served here).
package nd

object RequestBuilder { @JvmStatic fun buildIndexRequest(tree: String, accessToken: Any?, appId: String?): Any? = null }
