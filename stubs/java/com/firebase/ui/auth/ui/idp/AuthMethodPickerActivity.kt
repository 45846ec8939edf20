// Stand-in for FirebaseUI's sign-in method picker (sign-in is not rebuilt): the members the app's click dispatcher calls.
package com.firebase.ui.auth.ui.idp

import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth

open class AuthMethodPickerActivity : AppCompatActivity() {
    class Handler(val auth: FirebaseAuth)

    fun j(): Handler = Handler(FirebaseAuth.getInstance())
}
