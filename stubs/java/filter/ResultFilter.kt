// Stand-in for renamed SDK internal interfaces (handler factory, provider-based JCA instance lookup).
package filter

import java.security.Provider

interface ResultFilter {
    fun createUnsupportedHandler(): handlers.ActionHandler
    fun getInstanceWithProvider(str: String, provider: Provider?): Any
}
