// Stand-in for androidx.webkit's WebViewFeatureInternal and JavaScriptReplyProxy (androidx.webkit is not in the build).
package app.delegate

enum class WebViewFeatures { ARRAY_BUFFER; fun isSupported() = false }

open class ReplyProxy
