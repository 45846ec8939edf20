// Stand-in for Firebase Auth internal app-signature helper
package com.google.android.gms.internal.firebase_auth_api

object zzaeu {
    @JvmStatic
    fun zza(context: Any?): Any? = null
}
