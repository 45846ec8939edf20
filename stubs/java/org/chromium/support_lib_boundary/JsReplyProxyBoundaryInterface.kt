// Stand-in for androidx.webkit's JsReplyProxyBoundaryInterface.
package org.chromium.support_lib_boundary

interface JsReplyProxyBoundaryInterface : IsomorphicObjectBoundaryInterface
