// Stand-in for androidx.webkit's JavaScriptReplyProxyImpl.
package app.services

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/**
 * Unlike androidx.webkit's JavaScriptReplyProxyImpl, this stub only holds the boundary proxy and
 * has no postMessage methods.
 */
class ReplyProxyAdapter(@JvmField val proxy: JsReplyProxyBoundaryInterface)
