// Stand-in for Firebase Auth internals (recaptcha config response, string splitter); Firebase Auth is not served.
package com.google.android.gms.internal.firebase_auth_api

class zzahs(private val siteKeyPath: String?) { fun zza(): String? = siteKeyPath }

class zzt(private val separator: Char) {
    fun zza(text: String?): List<String> = text?.split(separator) ?: emptyList()
    companion object { @JvmStatic fun zza(separator: Char) = zzt(separator) }
}
