// Stand-in for Firebase Auth internal send-verification-code request
package com.google.android.gms.internal.firebase_auth_api

class zzaij(
    phoneNumber: String, timeout: Long, hasSession: Boolean, a: Any?, b: Any?,
    appToken: String?, integrityToken: String?, recaptchaToken: String?, signature: Any?,
)
