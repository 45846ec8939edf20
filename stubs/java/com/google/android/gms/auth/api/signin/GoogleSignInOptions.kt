// Stand-in for Google Sign-In options parsing (play-services-auth is not served here).
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions { companion object { @JvmStatic fun b(json: String): GoogleSignInOptions? = null } }
