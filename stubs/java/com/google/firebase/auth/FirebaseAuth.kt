// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): no user is signed in
// until a test sets currentUser; sign-in calls fail.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class FirebaseUser(
    open val uid: String,
    open val email: String? = null,
    open val displayName: String? = null,
    open val photoUrl: Uri? = null,
) {
    open fun B(): Boolean = false // zzaf's isAnonymous-like flag read by TaggedHolder
}

interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null

    fun signOut() { currentUser = null }

    // Internals read by app.core.TaggedHolder's phone-verification branch
    val a = App()
    val e = Api()
    val i: String? = null
    val k: String? = null
    fun k(): FirebaseUser? = currentUser

    class App {
        val context: android.content.Context? = null
        fun checkNotDeleted() {}
    }

    class Api {
        fun zza(app: App, request: Any?, callbacks: Any?, activity: Any?, executor: Any?) {}
    }

    fun signInAnonymously(): Task<AuthResult> = Tasks.forException(Exception("sign-in is not available"))

    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
