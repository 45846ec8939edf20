// Stand-in for Facebook SDK AccessToken.getCurrentAccessToken (the SDK is not served): no token.
package ck

object MathUtils { @JvmStatic fun getCurrentAccessToken(): Any? = null }
