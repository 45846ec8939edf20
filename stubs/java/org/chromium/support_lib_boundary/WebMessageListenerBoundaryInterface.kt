// Stand-in for androidx.webkit's support-library boundary interfaces (androidx.webkit is not in the build).
package org.chromium.support_lib_boundary

import android.net.Uri
import android.webkit.WebView
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable

interface FeatureFlagHolderBoundaryInterface { fun getSupportedFeatures(): Array<String> }
interface WebMessageListenerBoundaryInterface : FeatureFlagHolderBoundaryInterface {
    fun onPostMessage(view: WebView, message: InvocationHandler, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: InvocationHandler)
}
interface IsomorphicObjectBoundaryInterface { fun getOrCreatePeer(creationCallable: Callable<Any>): Any? }
interface WebMessageBoundaryInterface {
    fun getData(): String?
    fun getMessagePayload(): InvocationHandler
    fun getPorts(): Array<InvocationHandler>
}
interface WebMessagePayloadBoundaryInterface { fun getType(): Int; fun getAsString(): String?; fun getAsArrayBuffer(): ByteArray }
/**
 * Empty in this stub, unlike androidx.webkit's port boundary interface, which declares
 * postMessage, close and setWebMessageCallback.
 */
interface WebMessagePortBoundaryInterface
