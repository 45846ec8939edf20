// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth needs firebase-auth, which is not served here):
// the sign-in intent opens the stand-in KickoffActivity, which signs a sample Google account in.
package com.firebase.ui.auth

import android.content.Intent

class AuthUI private constructor() {
    class IdpConfig private constructor() {
        class GoogleBuilder {
            fun build() = IdpConfig()
        }
    }

    class SignInIntentBuilder {
        fun setAvailableProviders(providers: List<IdpConfig>) = this
        fun build() = Intent().setClassName("", KickoffActivity::class.java.name)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    companion object {
        private val instance = AuthUI()
        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}
