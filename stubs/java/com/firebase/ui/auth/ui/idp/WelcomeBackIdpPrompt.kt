// Stand-in for FirebaseUI Auth's "welcome back" provider prompt (sign-in is not rebuilt): b = its sign-in
// handler (f starts a provider sign-in), j() = its flow parameters.
package com.firebase.ui.auth.ui.idp

import androidx.appcompat.app.AppCompatActivity

open class WelcomeBackIdpPrompt : AppCompatActivity() {
    class SignInHandler {
        fun f(params: Any?, activity: AppCompatActivity, providerId: String) {}
    }

    class FlowParams(@JvmField val b: Any?)

    @JvmField val b = SignInHandler()

    fun j() = FlowParams(null)
}
