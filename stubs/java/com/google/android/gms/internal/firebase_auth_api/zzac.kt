// Stand-in for Firebase Auth internal string helper
package com.google.android.gms.internal.firebase_auth_api

object zzac {
    @JvmStatic
    fun zzc(s: String?) = s.isNullOrEmpty()
}
