// Stand-in for Firebase Auth internal callback wrapper
package com.google.android.gms.internal.firebase_auth_api

object zzagb {
    @JvmStatic
    fun zza(uid: String, callbacks: authcallbacks.StateCallbacks, extra: Any?): auth.VerificationCallbacks = callbacks
}
